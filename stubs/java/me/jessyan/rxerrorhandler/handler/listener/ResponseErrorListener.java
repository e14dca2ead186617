// Stand-in for RxErrorHandler's ResponseErrorListener.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Told about every failed request (see ErrorHandleSubscriber.onError).
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
