/*
 * Dagger component for the construction overview screen. It combines AppComponent's bindings with
 * ConstructionOverviewModule to inject the activity, and ties the activity-scoped model and
 * presenter to it.
 */
package com.zenvevel.construction.di.component

import com.zenvevel.construction.di.module.ConstructionOverviewModule
import com.zenvevel.construction.mvp.ui.activity.ConstructionOverviewActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ConstructionOverviewModule::class])
interface ConstructionOverviewComponent {
    fun inject(activity: ConstructionOverviewActivity)
}
