/*
 * Orders URL objects by comparing their string forms lexicographically; any non-URL argument
 * throws ClassCastException at the cast.
 */
package com.pellatec.client_a.onvif;

import java.net.URL;
import java.util.Comparator;

public final class UrlComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        URL firstUrl = (URL)first;
        URL secondUrl = (URL)second;
        return firstUrl.toString().compareTo(secondUrl.toString());
    }
}
