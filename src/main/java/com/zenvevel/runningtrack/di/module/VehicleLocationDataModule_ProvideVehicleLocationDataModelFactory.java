/*
 * Wraps the module's provideVehicleLocationDataModel method as a Factory for the contract's Model.
 * get() obtains a VehicleLocationDataModel from modelProvider and lets the module decide which
 * object to return as the Model. The static method does the same for callers that already hold a
 * model, and it throws NullPointerException if the module yields null.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract;
import com.zenvevel.runningtrack.mvp.model.VehicleLocationDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleLocationDataModule_ProvideVehicleLocationDataModelFactory implements Factory<VehicleLocationDataContract.Model> {
  private final VehicleLocationDataModule module;

  private final Provider<VehicleLocationDataModel> modelProvider;

  public VehicleLocationDataModule_ProvideVehicleLocationDataModelFactory(VehicleLocationDataModule module, Provider<VehicleLocationDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VehicleLocationDataContract.Model get() {
    // Queries modelProvider on every call, so this factory adds no caching of its own.
    return provideVehicleLocationDataModel(module, modelProvider.get());
  }

  public static VehicleLocationDataModule_ProvideVehicleLocationDataModelFactory create(VehicleLocationDataModule module, Provider<VehicleLocationDataModel> modelProvider) {
    return new VehicleLocationDataModule_ProvideVehicleLocationDataModelFactory(module, modelProvider);
  }

  public static VehicleLocationDataContract.Model provideVehicleLocationDataModel(VehicleLocationDataModule module, VehicleLocationDataModel model) {
    return Preconditions.checkNotNull(module.provideVehicleLocationDataModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
