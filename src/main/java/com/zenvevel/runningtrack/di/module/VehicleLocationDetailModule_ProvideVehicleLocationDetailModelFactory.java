/*
 * Bridges the module's provideVehicleLocationDetailModel method to the Factory interface for the
 * contract's Model. On get(), a concrete VehicleLocationDetailModel comes from modelProvider and
 * passes through the module, whose return value becomes the Model binding. The shared static
 * method rejects a null return with NullPointerException.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract;
import com.zenvevel.runningtrack.mvp.model.VehicleLocationDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleLocationDetailModule_ProvideVehicleLocationDetailModelFactory implements Factory<VehicleLocationDetailContract.Model> {
  private final VehicleLocationDetailModule module;

  private final Provider<VehicleLocationDetailModel> modelProvider;

  public VehicleLocationDetailModule_ProvideVehicleLocationDetailModelFactory(VehicleLocationDetailModule module, Provider<VehicleLocationDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VehicleLocationDetailContract.Model get() {
    // The provider is consulted before the module method runs, so a failure while building the
    // model surfaces here and not inside the module.
    return provideVehicleLocationDetailModel(module, modelProvider.get());
  }

  public static VehicleLocationDetailModule_ProvideVehicleLocationDetailModelFactory create(VehicleLocationDetailModule module, Provider<VehicleLocationDetailModel> modelProvider) {
    return new VehicleLocationDetailModule_ProvideVehicleLocationDetailModelFactory(module, modelProvider);
  }

  public static VehicleLocationDetailContract.Model provideVehicleLocationDetailModel(VehicleLocationDetailModule module, VehicleLocationDetailModel model) {
    return Preconditions.checkNotNull(module.provideVehicleLocationDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
