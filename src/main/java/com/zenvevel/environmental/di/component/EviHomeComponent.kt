/*
 * Dagger component for the environmental home screen: it builds the activity-scoped graph on
 * AppComponent and injects EviHomeActivity.
 */
package com.zenvevel.environmental.di.component

import com.zenvevel.environmental.di.module.EviHomeModule
import com.zenvevel.environmental.mvp.ui.activity.EviHomeActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [EviHomeModule::class])
interface EviHomeComponent {
    fun inject(activity: EviHomeActivity)
}
