/*
 * Dagger component for the material home screen: it builds the activity-scoped graph on
 * AppComponent and injects HomeActivity.
 */
package com.zenvevel.material.di.component

import com.zenvevel.material.di.module.HomeModule
import com.zenvevel.material.mvp.ui.activity.HomeActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [HomeModule::class])
interface HomeComponent {
    fun inject(activity: HomeActivity)
}
