/*
 * Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the HTTP status and the body.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
