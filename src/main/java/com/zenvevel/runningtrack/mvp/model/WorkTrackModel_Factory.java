/*
 * Builds WorkTrackModel objects. get() constructs one from the repository manager provider, then
 * fills mGson and mApplication through WorkTrackModel_MembersInjector before returning it. Each
 * get() call queries every provider once, so whether callers share instances depends on how those
 * providers are scoped.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkTrackModel_Factory implements Factory<WorkTrackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkTrackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkTrackModel get() {
    // The constructor receives only the repository manager, and the two fields below are set after
    // it returns.
    WorkTrackModel instance = new WorkTrackModel(repositoryManagerProvider.get());
    WorkTrackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkTrackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkTrackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkTrackModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Produces a model on which this code sets neither mGson nor mApplication.
   */
  public static WorkTrackModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkTrackModel(repositoryManager);
  }
}
