/*
 * Activity-scoped Dagger component for VehicleLocationDetailActivity that combines bindings
 * exposed by AppComponent with the view and model from VehicleLocationDetailModule.
 */
package com.zenvevel.runningtrack.di.component

import com.zenvevel.runningtrack.di.module.VehicleLocationDetailModule
import com.zenvevel.runningtrack.mvp.ui.activity.VehicleLocationDetailActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [VehicleLocationDetailModule::class])
interface VehicleLocationDetailComponent {
    fun inject(activity: VehicleLocationDetailActivity)
}
