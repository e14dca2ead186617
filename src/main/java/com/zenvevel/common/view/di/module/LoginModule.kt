/*
 * Dagger module for the login screen. It gives the graph the view passed to its constructor and
 * binds the injectable LoginModel as the contract's Model, both at activity scope.
 */
package com.zenvevel.common.view.di.module

import com.zenvevel.common.view.mvp.contract.LoginContract
import com.zenvevel.common.view.mvp.model.LoginModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class LoginModule(private val view: LoginContract.View) {
    @ActivityScope
    @Provides
    fun provideLoginView(): LoginContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideLoginModel(model: LoginModel): LoginContract.Model {
        return model
    }
}
