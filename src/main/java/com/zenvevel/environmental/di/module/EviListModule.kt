/*
 * Binds the environmental list screen's view, maps its contract Model to EviListModel, and
 * provides one EviAdapter per activity scope.
 */
package com.zenvevel.environmental.di.module

import com.zenvevel.environmental.mvp.contract.EviListContract
import com.zenvevel.environmental.mvp.model.EviListModel
import com.zenvevel.environmental.mvp.ui.adapter.EviAdapter
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class EviListModule(private val view: EviListContract.View) {
    @ActivityScope
    @Provides
    fun provideEviListView(): EviListContract.View = view

    @ActivityScope
    @Provides
    fun provideEviListModel(model: EviListModel): EviListContract.Model = model

    /**
     * The adapter is scoped, so every injection point in this activity's graph receives the same
     * adapter instance.
     */
    @ActivityScope
    @Provides
    fun provideEviAdapter(): EviAdapter = EviAdapter()
}
