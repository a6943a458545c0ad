/*
 * Fetches a URL with a blocking HTTP GET and returns the response body as a string. doGet returns
 * null for any status other than 200 and for any exception, which it only prints, so callers must
 * check for null. The finally block releases the stream and the connection on every path.
 */
package com.fenrelia.evvorix.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    public static String doGet(String url){
        String result = null;
        ByteArrayOutputStream baos = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 5000 ms; a timeout surfaces as an
            // exception and a null result.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();
                // The body is copied in 128-byte chunks and decoded with the platform default
                // charset.
                result = baos.toString();
            } else {
                Log.e("HttpUtils -- >", "doGet Respone is not 200");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }
}
