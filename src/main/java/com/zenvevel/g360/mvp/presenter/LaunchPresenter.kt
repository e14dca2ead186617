/*
 * Launch screen presenter with no logic of its own; Dagger builds it from LaunchModel and the
 * activity's view.
 */
package com.zenvevel.g360.mvp.presenter

import com.zenvevel.g360.mvp.contract.LaunchContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

@ActivityScope
class LaunchPresenter @Inject constructor(model: LaunchContract.Model, rootView: LaunchContract.View)
    : BasePresenter<LaunchContract.Model, LaunchContract.View>(model, rootView)
