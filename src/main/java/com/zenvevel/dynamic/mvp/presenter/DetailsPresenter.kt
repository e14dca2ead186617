/*
 * Presenter for the details screen with no methods of its own; Dagger builds it from the plain
 * model and the activity's view.
 */
package com.zenvevel.dynamic.mvp.presenter

import com.zenvevel.dynamic.mvp.contract.DetailsContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IModel

import javax.inject.Inject

@ActivityScope
class DetailsPresenter @Inject constructor(model: IModel, rootView: DetailsContract.View)
    : BasePresenter<IModel, DetailsContract.View>(model, rootView)
