/*
 * Stand-in for OkGo's GetRequest (see com.lzy.okgo.OkGo): a GET on a background thread whose
 * result is handed to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetRequest<T> {

    private final StringBuilder url;

    public GetRequest(String url) {
        this.url = new StringBuilder(url);
    }

    public GetRequest<T> params(String key, int value) {
        // Calling this twice with the same key adds a second pair to the query here, while OkGo by
        // default replaces the key's earlier value.
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(value);
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Response<String> response = fetch();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() / 100 == 2) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        }).start();
    }

    private Response<String> fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return new Response<>(code, null);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new Response<>(code, body.toString("UTF-8"));
        } catch (IOException e) {
            return new Response<>(-1, null);
        }
    }
}
