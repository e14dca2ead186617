/*
 * Offers the module's provideVehicleLocationDetailView method as a Factory for the contract's
 * View. The stored module is the only dependency, and get() routes through the static method so
 * that both paths share the same null check.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleLocationDetailModule_ProvideVehicleLocationDetailViewFactory implements Factory<VehicleLocationDetailContract.View> {
  private final VehicleLocationDetailModule module;

  public VehicleLocationDetailModule_ProvideVehicleLocationDetailViewFactory(VehicleLocationDetailModule module) {
    this.module = module;
  }

  @Override
  public VehicleLocationDetailContract.View get() {
    return provideVehicleLocationDetailView(module);
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static VehicleLocationDetailModule_ProvideVehicleLocationDetailViewFactory create(VehicleLocationDetailModule module) {
    return new VehicleLocationDetailModule_ProvideVehicleLocationDetailViewFactory(module);
  }

  public static VehicleLocationDetailContract.View provideVehicleLocationDetailView(VehicleLocationDetailModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideVehicleLocationDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
