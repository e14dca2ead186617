package com.zenvevel.msgcenter.di.module

import com.zenvevel.msgcenter.mvp.contract.HomeContract
import com.zenvevel.msgcenter.mvp.model.HomeModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

/**
 * Has no default constructor, so the activity must pass itself in when it builds the component.
 */
@Module
class HomeModule(private val view: HomeContract.View) {
    @ActivityScope
    @Provides
    fun provideHomeView(): HomeContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideHomeModel(model: HomeModel): HomeContract.Model {
        return model
    }
}
