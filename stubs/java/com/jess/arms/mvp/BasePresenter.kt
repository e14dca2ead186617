// Stand-in for MVPArms' BasePresenter: only the members this app calls.
package com.jess.arms.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the model and the view, and the requests in flight (addDispose) so that onDestroy can
 * cancel them.
 */
open class BasePresenter<M : IModel, V : IView>(protected val mModel: M, protected val mRootView: V) : IPresenter {

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Cancels the requests still running and releases the model.
     */
    override fun onDestroy() {
        unDispose()
        mModel.onDestroy()
    }

    fun addDispose(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    fun unDispose() {
        mCompositeDisposable.clear()
    }
}
