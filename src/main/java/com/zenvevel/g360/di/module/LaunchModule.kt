/*
 * Binds the launch screen's view, which the activity passes in, and maps its contract Model to
 * LaunchModel for the activity scope.
 */
package com.zenvevel.g360.di.module

import com.zenvevel.g360.mvp.contract.LaunchContract
import com.zenvevel.g360.mvp.model.LaunchModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LaunchModule(private val view: LaunchContract.View) {
    @ActivityScope
    @Provides
    fun provideLaunchView(): LaunchContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideLaunchModel(model: LaunchModel): LaunchContract.Model {
        return model
    }
}
