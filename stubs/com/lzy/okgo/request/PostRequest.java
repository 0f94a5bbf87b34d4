// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest: params are sent form-encoded (UTF-8) in the body.
package com.lzy.okgo.request;

import java.io.IOException;
import java.net.HttpURLConnection;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection open() throws IOException {
        byte[] body = encodedParams().getBytes("UTF-8");
        HttpURLConnection conn = connect(url);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        conn.setFixedLengthStreamingMode(body.length);
        writeAll(conn.getOutputStream(), body);
        return conn;
    }
}
