/*
 * Builds the message list screen's object graph from AppComponent and MsgModule and injects it
 * into MsgActivity, with one instance per activity.
 */
package com.zenvevel.msgcenter.di.component

import com.zenvevel.msgcenter.di.module.MsgModule
import com.zenvevel.msgcenter.mvp.ui.activity.MsgActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MsgModule::class])
interface MsgComponent {
    fun inject(activity: MsgActivity)
}
