/*
 * Turns the module's provideVehicleLocationDataView method into a Factory for the contract's View.
 * The module is its only input, and each get() asks the module again.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleLocationDataModule_ProvideVehicleLocationDataViewFactory implements Factory<VehicleLocationDataContract.View> {
  private final VehicleLocationDataModule module;

  public VehicleLocationDataModule_ProvideVehicleLocationDataViewFactory(VehicleLocationDataModule module) {
    this.module = module;
  }

  @Override
  public VehicleLocationDataContract.View get() {
    return provideVehicleLocationDataView(module);
  }

  public static VehicleLocationDataModule_ProvideVehicleLocationDataViewFactory create(VehicleLocationDataModule module) {
    return new VehicleLocationDataModule_ProvideVehicleLocationDataViewFactory(module);
  }

  public static VehicleLocationDataContract.View provideVehicleLocationDataView(VehicleLocationDataModule module) {
    // A null from the module throws NullPointerException here with this message, rather than
    // passing null on to whatever depends on the View.
    return Preconditions.checkNotNull(module.provideVehicleLocationDataView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
