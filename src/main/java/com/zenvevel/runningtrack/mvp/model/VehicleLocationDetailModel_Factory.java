/*
 * Builds VehicleLocationDetailModel objects. get() calls the constructor with a repository manager
 * from its provider, then sets mGson and mApplication through
 * VehicleLocationDetailModel_MembersInjector and returns the filled object. create() and the
 * public constructor store the same three providers, while newInstance() bypasses them.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleLocationDetailModel_Factory implements Factory<VehicleLocationDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VehicleLocationDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VehicleLocationDetailModel get() {
    // Because the constructor runs first, the model cannot rely on mGson or mApplication from this
    // factory while it is being built.
    VehicleLocationDetailModel instance = new VehicleLocationDetailModel(repositoryManagerProvider.get());
    VehicleLocationDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VehicleLocationDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VehicleLocationDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VehicleLocationDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns an object whose mGson and mApplication are not set here, so callers must inject them
   * before use.
   */
  public static VehicleLocationDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new VehicleLocationDetailModel(repositoryManager);
  }
}
