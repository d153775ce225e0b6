// Stand-in for the game platform's HTTP helper (com.libVigame.base.HttpUtil), which is not served:
// real HTTP with HttpURLConnection. Setting: the system property "httputil.host" (such as
// http://127.0.0.1:8080), when set, takes the place of the scheme, host and port of every request,
// so that tests and the example reach the local server stand-in.
package com.libVigame.base;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /** The body of the answer, or null when the request fails. */
    public static String get(String url) {
        return request(url, null);
    }

    /** Posts form data; the body of the answer, or null when the request fails. */
    public static String post(String url, String data) {
        return request(url, data);
    }

    private static String request(String url, String data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(redirect(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (data != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String redirect(String url) {
        String host = System.getProperty("httputil.host", "");
        if (host.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
