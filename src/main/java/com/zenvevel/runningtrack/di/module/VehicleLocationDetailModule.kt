/*
 * Dagger module that supplies the vehicle location detail view, taken in when the module is built,
 * and binds the concrete model to the contract.
 */
package com.zenvevel.runningtrack.di.module

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract
import com.zenvevel.runningtrack.mvp.model.VehicleLocationDetailModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class VehicleLocationDetailModule(private val view: VehicleLocationDetailContract.View) {
    @ActivityScope
    @Provides
    fun provideVehicleLocationDetailView(): VehicleLocationDetailContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideVehicleLocationDetailModel(model: VehicleLocationDetailModel): VehicleLocationDetailContract.Model {
        return model
    }
}
