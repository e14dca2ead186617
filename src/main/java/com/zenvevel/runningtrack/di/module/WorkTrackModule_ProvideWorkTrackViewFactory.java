/*
 * Provides the contract's View for work tracks by calling the module's provideWorkTrackView on
 * each get(). No other dependency is involved.
 */
package com.zenvevel.runningtrack.di.module;

import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkTrackModule_ProvideWorkTrackViewFactory implements Factory<WorkTrackContract.View> {
  private final WorkTrackModule module;

  public WorkTrackModule_ProvideWorkTrackViewFactory(WorkTrackModule module) {
    this.module = module;
  }

  @Override
  public WorkTrackContract.View get() {
    return provideWorkTrackView(module);
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static WorkTrackModule_ProvideWorkTrackViewFactory create(WorkTrackModule module) {
    return new WorkTrackModule_ProvideWorkTrackViewFactory(module);
  }

  public static WorkTrackContract.View provideWorkTrackView(WorkTrackModule module) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideWorkTrackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
