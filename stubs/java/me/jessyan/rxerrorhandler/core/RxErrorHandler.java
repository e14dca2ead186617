// Stand-in for RxErrorHandler's RxErrorHandler: only the members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Hands errors to the app's ResponseErrorListener together with the Context it was built with.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener responseErrorListener) {
        mContext = context;
        mResponseErrorListener = responseErrorListener;
    }

    public void handleError(Throwable t) {
        mResponseErrorListener.handleResponseError(mContext, t);
    }
}
