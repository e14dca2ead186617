/*
 * Builds the message home screen's object graph from AppComponent and HomeModule and injects it
 * into HomeActivity, with one instance per activity.
 */
package com.zenvevel.msgcenter.di.component

import com.zenvevel.msgcenter.di.module.HomeModule
import com.zenvevel.msgcenter.mvp.ui.activity.HomeActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [HomeModule::class])
interface HomeComponent {
    /**
     * Must run before the activity uses any injected field.
     */
    fun inject(activity: HomeActivity)
}
