/*
 * Provides the view passed in by the video monitor activity and binds VideoMonitorContract.Model
 * to VideoMonitorModel, which Dagger builds through its injected constructor.
 */
package com.zenvevel.safe.di.module

import com.zenvevel.safe.mvp.contract.VideoMonitorContract
import com.zenvevel.safe.mvp.model.VideoMonitorModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class VideoMonitorModule(private val view: VideoMonitorContract.View) {
    @ActivityScope
    @Provides
    fun provideVideoMonitorView(): VideoMonitorContract.View = view

    @ActivityScope
    @Provides
    fun provideVideoMonitorModel(model: VideoMonitorModel): VideoMonitorContract.Model = model
}
