/*
 * Builds the app's storage root: an "onvif" directory on external storage, with a trailing
 * separator.
 */
package com.pellatec.client_a;

import com.ralvotec.sdk.tool.FileUtils;

import java.io.File;

public class ConstantPath {
    public static final String ROOT_PATH=FileUtils.getSDRootFile().getAbsolutePath()+File.separator+"onvif"+File.separator;
}
