/*
 * Exposes the module's provideWorkTrackModel method as a Factory for the contract's Model. get()
 * fetches a WorkTrackModel from modelProvider and returns what the module makes of it, typed as
 * the Model.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract;
import com.zenvevel.runningtrack.mvp.model.WorkTrackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkTrackModule_ProvideWorkTrackModelFactory implements Factory<WorkTrackContract.Model> {
  private final WorkTrackModule module;

  private final Provider<WorkTrackModel> modelProvider;

  public WorkTrackModule_ProvideWorkTrackModelFactory(WorkTrackModule module, Provider<WorkTrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkTrackContract.Model get() {
    // Calls the provider again for each request.
    return provideWorkTrackModel(module, modelProvider.get());
  }

  public static WorkTrackModule_ProvideWorkTrackModelFactory create(WorkTrackModule module, Provider<WorkTrackModel> modelProvider) {
    return new WorkTrackModule_ProvideWorkTrackModelFactory(module, modelProvider);
  }

  public static WorkTrackContract.Model provideWorkTrackModel(WorkTrackModule module, WorkTrackModel model) {
    // checkNotNull makes a null return from the module fail at once with NullPointerException and
    // this message.
    return Preconditions.checkNotNull(module.provideWorkTrackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
