/*
 * An OkHttp authenticator that answers an authentication challenge by resending the request with
 * an HTTP Basic Authorization header built from the stored username and password. OkHttp calls
 * authenticate after a challenge response, and a null return makes it stop and hand that response
 * back. updateCredentials changes the values used for any later challenge.
 */
package com.pellatec.client_a.util;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class BasicAuthenticator implements Authenticator {

    public String username;
    public String password;

    public BasicAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // 如果之前已经提供了用户名和密码进行认证，则说明之前的认证失败
        if(response.request().header("Authorization") != null) {
            return null;
        }

        // 使用提供的用户名和密码进行认证
        String credential = Credentials.basic(username, password);
        // header replaces any Authorization value already on the request rather than adding a
        // second one.
        Request authenticatedRequest = response.request().newBuilder()
                .header("Authorization", credential)
                .build();
        return authenticatedRequest;
    }

    public void updateCredentials(String newUsername, String newPassword) {
        this.username = newUsername;
        this.password = newPassword;
    }
}
