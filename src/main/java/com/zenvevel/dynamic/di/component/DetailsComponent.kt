/*
 * Declares the Dagger component that builds the details screen's activity-scoped graph on top of
 * AppComponent and injects DetailsActivity.
 */
package com.zenvevel.dynamic.di.component

import com.zenvevel.dynamic.di.module.DetailsModule
import com.zenvevel.dynamic.mvp.ui.activity.DetailsActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [DetailsModule::class])
interface DetailsComponent {
    fun inject(activity: DetailsActivity)
}
