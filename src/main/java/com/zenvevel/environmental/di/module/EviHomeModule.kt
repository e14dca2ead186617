/*
 * Binds the environmental home screen's view, which the activity passes in, and maps its contract
 * Model to EviHomeModel, which Dagger constructs itself.
 */
package com.zenvevel.environmental.di.module

import com.zenvevel.environmental.mvp.contract.EviHomeContract
import com.zenvevel.environmental.mvp.model.EviHomeModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class EviHomeModule(private val view: EviHomeContract.View) {
    @ActivityScope
    @Provides
    fun provideEviHomeView(): EviHomeContract.View = view

    @ActivityScope
    @Provides
    fun provideEviHomeModel(model: EviHomeModel): EviHomeContract.Model = model
}
