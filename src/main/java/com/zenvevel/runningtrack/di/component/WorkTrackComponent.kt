/*
 * Activity-scoped Dagger component for WorkTrackActivity that joins AppComponent's exposed
 * bindings with WorkTrackModule's view and model.
 */
package com.zenvevel.runningtrack.di.component

import com.zenvevel.runningtrack.di.module.WorkTrackModule
import com.zenvevel.runningtrack.mvp.ui.activity.WorkTrackActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [WorkTrackModule::class])
interface WorkTrackComponent {
    fun inject(activity: WorkTrackActivity)
}
