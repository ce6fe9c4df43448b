/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry here serves: only the
 * members this app calls. It does a real GET with HttpURLConnection (see GetRequest).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
