/*
 * Exposes the module's provideConstructionOverviewView method as a Factory for the contract's
 * View. It needs no other provider because the module alone supplies the view.
 */
package com.zenvevel.construction.di.module;

import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionOverviewModule_ProvideConstructionOverviewViewFactory implements Factory<ConstructionOverviewContract.View> {
  private final ConstructionOverviewModule module;

  public ConstructionOverviewModule_ProvideConstructionOverviewViewFactory(ConstructionOverviewModule module) {
    this.module = module;
  }

  @Override
  public ConstructionOverviewContract.View get() {
    return provideConstructionOverviewView(module);
  }

  public static ConstructionOverviewModule_ProvideConstructionOverviewViewFactory create(ConstructionOverviewModule module) {
    return new ConstructionOverviewModule_ProvideConstructionOverviewViewFactory(module);
  }

  public static ConstructionOverviewContract.View provideConstructionOverviewView(ConstructionOverviewModule module) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // View dependency is never satisfied with null.
    return Preconditions.checkNotNull(module.provideConstructionOverviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
