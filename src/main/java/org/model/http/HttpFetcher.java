/*
 * Performs a blocking HTTP GET and returns the whole response body as a string. It returns null
 * when the status is not 200 or when any exception is thrown. The body is copied in 128-byte
 * chunks into an in-memory buffer. The finally block closes whichever streams were opened and
 * disconnects the connection, ignoring errors on close.
 */
package org.model.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    public static String fetch(String urls) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        HttpURLConnection httpUrlConnection = null;
        String strInputstream = null;
        try {
            httpUrlConnection = (HttpURLConnection) new URL(urls).openConnection();

            // Both limits are 5000 ms, so a server that stalls on connect or on read makes the
            // call fail and return null instead of blocking the polling thread indefinitely.
            httpUrlConnection.setReadTimeout(1000 * 5);
            httpUrlConnection.setConnectTimeout(1000 * 5);
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setRequestProperty("accept", "*/*");
            httpUrlConnection.setRequestProperty("connection", "Keep-Alive");
            // getResponseCode is what sends the request. Any status other than 200, for example
            // 404 or 204, skips the read and leaves the result null.
            int status = httpUrlConnection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = httpUrlConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int len = -1;
                // read returns -1 at end of stream. Only the len bytes actually filled are
                // written, so a last partial chunk (say 40 of 128 bytes) adds exactly 40 bytes.
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                byteArrayOutputStream.flush();

                // The bytes are decoded with the platform default charset.
                strInputstream = byteArrayOutputStream.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                }
            }
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
        return strInputstream;
    }

}
