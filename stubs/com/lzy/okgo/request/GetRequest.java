// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest: params go into the query string.
package com.lzy.okgo.request;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected HttpURLConnection open() throws IOException {
        String query = encodedParams();
        String address = url;
        if (query.length() > 0) {
            address = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        HttpURLConnection conn = connect(address);
        conn.setRequestMethod("GET");
        return conn;
    }
}
