/*
 * Answers an HTTP 401 challenge from OkHttp with Digest credentials. Apache's DigestScheme parses
 * the server's WWW-Authenticate header and then computes an Authorization value for the challenged
 * request's method and URL. The request is then retried with that header. The scheme object keeps
 * the last parsed challenge, and resetUser swaps the credentials used for the next challenge.
 */
package com.ralvotec.sdk.tool.net;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.apache.http.HttpRequest;
import org.apache.http.auth.AUTH;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.DigestScheme;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpRequest;

public class DigestAuthenticator implements Authenticator {
    /**
     * Shared by every challenge this instance handles; processChallenge refreshes its parsed
     * challenge state before each authenticate call.
     */
    public final DigestScheme digestScheme = new DigestScheme();
    public Credentials credentials = null;

    public DigestAuthenticator(String user, String pass) {
        credentials = new UsernamePasswordCredentials(user, pass);

    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        BasicHeader headers = null;
        try {
            // The server's challenge text is wrapped as an Apache header so DigestScheme can parse
            // it.
            headers = new BasicHeader(AUTH.WWW_AUTH, response.header(AUTH.WWW_AUTH));
            digestScheme.processChallenge(headers);
        } catch (MalformedChallengeException e) {
            return null;
        }
        if (response.request().header(AUTH.WWW_AUTH_RESP) != null
                && !"true".equalsIgnoreCase(digestScheme.getParameter("stale"))) {
            // Credentials already sent were refused and the nonce is not stale, so stop retrying.
            return null;
        }
        HttpRequest request = null;
        // The digest covers the method and URI, so this Apache request mirrors the OkHttp request
        // that was challenged.
        HttpUrl url = response.request().url();
        String uri = url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : "");
        if (route != null && route.proxy().type() == Proxy.Type.HTTP && !url.isHttps()) {
            uri = url.toString();
        }
        request = new BasicHttpRequest(response.request().method(), uri);
        String authorization = null;

        try {
            authorization = digestScheme.authenticate(credentials, request).getValue();
        } catch (AuthenticationException e) {
        }
        if (authorization == null) {
            // A null return tells OkHttp to stop retrying and hand the 401 response to the caller.
            return null;
        }
        return response.request().newBuilder().header(AUTH.WWW_AUTH_RESP, authorization).build();
    }

    /**
     * Only affects challenges handled after this call.
     */
    public void resetUser(String user, String pass) {
        credentials = new UsernamePasswordCredentials(user, pass);
    }
}
