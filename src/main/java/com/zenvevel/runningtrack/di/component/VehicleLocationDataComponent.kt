/*
 * Activity-scoped Dagger component for VehicleLocationDataActivity that draws app-wide bindings
 * from AppComponent and the screen's bindings from VehicleLocationDataModule.
 */
package com.zenvevel.runningtrack.di.component

import com.zenvevel.runningtrack.di.module.VehicleLocationDataModule
import com.zenvevel.runningtrack.mvp.ui.activity.VehicleLocationDataActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [VehicleLocationDataModule::class])
interface VehicleLocationDataComponent {
    fun inject(activity: VehicleLocationDataActivity)
}
