/*
 * Adapts the module's provideConstructionOverviewModel method to Dagger's Factory interface. On
 * each get(), a concrete ConstructionOverviewModel is taken from modelProvider and handed to the
 * module, and the module's return value is what the caller receives as the contract's Model. The
 * static helper is used by get() and can also be called by any code that already holds the module
 * and a model; it rejects a null result.
 */
package com.zenvevel.construction.di.module;

import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract;
import com.zenvevel.construction.mvp.model.ConstructionOverviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstructionOverviewModule_ProvideConstructionOverviewModelFactory implements Factory<ConstructionOverviewContract.Model> {
  private final ConstructionOverviewModule module;

  private final Provider<ConstructionOverviewModel> modelProvider;

  public ConstructionOverviewModule_ProvideConstructionOverviewModelFactory(ConstructionOverviewModule module, Provider<ConstructionOverviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConstructionOverviewContract.Model get() {
    // Calls modelProvider.get() on every request, so whether the model is shared or new is decided
    // by how that provider is scoped.
    return provideConstructionOverviewModel(module, modelProvider.get());
  }

  public static ConstructionOverviewModule_ProvideConstructionOverviewModelFactory create(ConstructionOverviewModule module, Provider<ConstructionOverviewModel> modelProvider) {
    return new ConstructionOverviewModule_ProvideConstructionOverviewModelFactory(module, modelProvider);
  }

  public static ConstructionOverviewContract.Model provideConstructionOverviewModel(ConstructionOverviewModule module, ConstructionOverviewModel model) {
    return Preconditions.checkNotNull(module.provideConstructionOverviewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
