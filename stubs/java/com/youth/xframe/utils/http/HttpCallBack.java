package com.youth.xframe.utils.http;

/**
 * Stand-in for XFrame's HttpCallBack: the type argument of a subclass is the type that
 * XHttp parses the response body into. Both methods are called on the main thread.
 */
public abstract class HttpCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(String error);
}
