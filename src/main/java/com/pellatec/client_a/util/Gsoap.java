/*
 * Provides byte-array helpers and a builder for a username-token digest. getDigest makes a random
 * 32-character nonce and a timestamp string. It then hashes with SHA-1 the Base64-decoded nonce
 * bytes, the timestamp bytes and the password bytes, in that order, and stores the nonce,
 * timestamp, user name and Base64 hash in a Digest.
 */
package com.pellatec.client_a.util;

import android.util.Base64;

import com.pellatec.client_a.onvifBean.Digest;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class Gsoap {
    /**
     * If either array is null, a copy of the other is returned, and if both are null the result is
     * null. Example: {1,2} and {3} give {1,2,3}.
     */
    public static byte[] addAll(final byte[] array1, final byte... array2) {
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        }
        final byte[] joinedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        return joinedArray;
    }

    public static byte[] clone(byte[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    public static Digest getDigest(String userName, String psw) {
        String nonce = "";
        Digest digest = new Digest();
        int i = 0;
        Random r = new SecureRandom();
        // Each of the 32 positions is drawn independently, using SecureRandom, from the 62 digits
        // and letters.
        while (i < 32) {
            int pos = r.nextInt("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length());
            nonce = new StringBuilder(nonce).append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(pos)).toString();
            i++;
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String created = utc.format(new Date());
        MessageDigest sha1 = null;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
            // The 32 Base64 characters decode to 24 bytes, and these decoded bytes enter the hash,
            // not the nonce text.
            byte[] nonceByte = Base64.decode(nonce.getBytes(), Base64.DEFAULT);
            byte[] createdByte = created.getBytes();
            // A null psw throws here, and the method then returns null through the catch.
            byte[] passwordByte = psw.getBytes();
            sha1.update(nonceByte, 0, nonceByte.length);
            sha1.update(createdByte, 0, createdByte.length);
            sha1.update(passwordByte, 0, passwordByte.length);

            byte[] passdigest2 = sha1.digest();
            // Base64.DEFAULT ends its output with a line break, and trim removes it.
            String encodePsw = new String(Base64.encode(passdigest2, Base64.DEFAULT)).trim();
            digest.setNonce(nonce);
            digest.setCreatedTime(created);
            digest.setUserName(userName);
            digest.setEncodePsw(encodePsw);
        } catch (Exception e) {
            LogClientUtils.printErro(e);
            return null;
        }
        return digest;
    }
}
