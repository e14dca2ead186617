/*
 * Supplies the details screen's Dagger bindings. The activity passes in its own view through the
 * constructor, and both the view and the model are single instances per activity scope, so they
 * can feed DetailsPresenter.
 */
package com.zenvevel.dynamic.di.module

import com.zenvevel.dynamic.mvp.contract.DetailsContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.jess.arms.mvp.IModel

import dagger.Module
import dagger.Provides

@Module
class DetailsModule(private val view: DetailsContract.View) {
    @ActivityScope
    @Provides
    fun provideDetailsView(): DetailsContract.View = view

    // The screen calls no server: a plain model.
    @ActivityScope
    @Provides
    fun provideDetailsModel(repositoryManager: IRepositoryManager): IModel = BaseModel(repositoryManager)
}
