/*
 * Checks Gsoap.getDigest against the password digest computed separately, with the default time
 * zone moved off UTC while the check runs.
 */
package com.pellatec.client_a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.pellatec.client_a.onvifBean.Digest;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsoapTest {

    /**
     * The WS-Security password digest a camera checks: Base64(SHA-1(nonce bytes + Created +
     * password)), with Created the current time in UTC, also in the afternoon and off UTC.
     */
    @Test
    public void digestIsAValidUsernameTokenCreatedNowInUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // At GMT-11:00 a Created time written in local time would be 11 hours off and fail the 5 s
        // skew check; the finally block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-11:00"));
        try {
            Digest digest = Gsoap.getDigest("admin", "secret");

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parses Created as UTC and compares it with now; the 5000 ms limit allows for the
            // time the call took.
            long skew = Math.abs(format.parse(digest.getCreatedTime()).getTime() - System.currentTimeMillis());
            assertTrue(digest.getCreatedTime() + " is not now in UTC", skew < 5000);

            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // Rebuilds the digest from the nonce's decoded bytes, the Created text and the
            // password, in that order; NO_WRAP leaves line breaks out of the encoding so it can
            // match the returned string.
            sha1.update(Base64.decode(digest.getNonce(), Base64.DEFAULT));
            sha1.update(digest.getCreatedTime().getBytes());
            sha1.update("secret".getBytes());
            assertEquals(Base64.encodeToString(sha1.digest(), Base64.NO_WRAP), digest.getEncodePsw());
            assertEquals("admin", digest.getUserName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
