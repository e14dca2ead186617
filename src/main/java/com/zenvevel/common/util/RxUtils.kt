package com.zenvevel.common.util

import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IView
import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetResponse

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A reply whose code is not 0; message is the server's msg.
 */
class NetException(val code: Int, message: String?) : RuntimeException(message)

object RxUtils {

    /**
     * NetResponse<T> -> T: request on io, result on the main thread; a code other than 0 becomes
     * a NetException with the server's msg. The request is handed to the presenter (cancelled in
     * its onDestroy); the view shows the loading meanwhile (showLoading) and a list view is told
     * about a failure (loadListError).
     * A successful reply without data (writes) gives a plain Any.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> load(view: IView?, presenter: BasePresenter<*, *>?, showLoading: Boolean = true): ObservableTransformer<NetResponse<T>, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .map { response ->
                    if (response.code != 0) throw NetException(response.code, response.msg)
                    val data: Any = response.data ?: Any()
                    data as T
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d ->
                    presenter?.addDispose(d)
                    if (showLoading && view is BaseView) view.showLoading()
                }
                .doOnError {
                    if (view is BaseListView) view.loadListError()
                }
                .doFinally {
                    if (showLoading && view is BaseView) view.hideLoading()
                }
        }
    }
}
