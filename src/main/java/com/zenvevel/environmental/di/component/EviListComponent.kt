/*
 * Dagger component for the environmental list screen: it builds the activity-scoped graph on
 * AppComponent and injects EviListActivity.
 */
package com.zenvevel.environmental.di.component

import com.zenvevel.environmental.di.module.EviListModule
import com.zenvevel.environmental.mvp.ui.activity.EviListActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [EviListModule::class])
interface EviListComponent {
    fun inject(activity: EviListActivity)
}
