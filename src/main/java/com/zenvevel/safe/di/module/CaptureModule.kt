/*
 * Provides the capture list view passed in by CaptureActivity. CapturePresenter asks for
 * VideoMonitorContract.Model rather than a capture model, so this module must bind that interface
 * for the graph to build.
 */
package com.zenvevel.safe.di.module

import com.zenvevel.safe.mvp.contract.CaptureContract
import com.zenvevel.safe.mvp.contract.VideoMonitorContract
import com.zenvevel.safe.mvp.model.VideoMonitorModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

// 与视频监控共用 VideoMonitorModel
@Module
class CaptureModule(private val view: CaptureContract.View) {
    @ActivityScope
    @Provides
    fun provideCaptureView(): CaptureContract.View = view

    /**
     * Dagger creates VideoMonitorModel through its injected constructor, once for each capture
     * activity.
     */
    @ActivityScope
    @Provides
    fun provideCaptureModel(model: VideoMonitorModel): VideoMonitorContract.Model = model
}
