/*
 * Stand-in for OkGo's StringCallback (see com.lzy.okgo.OkGo): called on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /**
     * A 2xx answer, with its body as text.
     */
    public abstract void onSuccess(Response<String> response);

    /**
     * Any other status, or no answer (then the code is -1 and the body null).
     */
    public void onError(Response<String> response) {
    }
}
