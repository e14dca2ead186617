/*
 * Dagger module that supplies the vehicle location data screen's view, taken in through the
 * constructor, and binds its model to the contract interface.
 */
package com.zenvevel.runningtrack.di.module

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract
import com.zenvevel.runningtrack.mvp.model.VehicleLocationDataModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class VehicleLocationDataModule(private val view: VehicleLocationDataContract.View) {
    @ActivityScope
    @Provides
    fun provideVehicleLocationDataView(): VehicleLocationDataContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideVehicleLocationDataModel(model: VehicleLocationDataModel): VehicleLocationDataContract.Model {
        return model
    }
}
