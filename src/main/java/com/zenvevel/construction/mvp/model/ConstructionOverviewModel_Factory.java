/*
 * Builds ConstructionOverviewModel instances in two steps. The constructor receives the repository
 * manager, and then the Gson and Application values are written as fields through the members
 * injector's static setters. Each get() asks every provider again, so the three providers decide
 * whether any instance is shared.
 */
package com.zenvevel.construction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstructionOverviewModel_Factory implements Factory<ConstructionOverviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionOverviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConstructionOverviewModel get() {
    // The constructor runs before the fields are set, so mGson and mApplication are still unset
    // while the constructor body executes.
    ConstructionOverviewModel instance = newInstance(repositoryManagerProvider.get());
    ConstructionOverviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConstructionOverviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConstructionOverviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConstructionOverviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs only the constructor step. A caller that uses this directly must set the two fields
   * itself.
   */
  public static ConstructionOverviewModel newInstance(IRepositoryManager repositoryManager) {
    return new ConstructionOverviewModel(repositoryManager);
  }
}
