/*
 * Builds VehicleLocationDataModel objects for Dagger. get() passes the repository manager to the
 * constructor, then hands the new object to VehicleLocationDataModel_MembersInjector to fill its
 * mGson and mApplication fields before returning it. The three providers are fixed at
 * construction, and each is queried once per get() call.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleLocationDataModel_Factory implements Factory<VehicleLocationDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VehicleLocationDataModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VehicleLocationDataModel get() {
    // Construction comes first, so the model's constructor runs before this factory assigns mGson
    // and mApplication.
    VehicleLocationDataModel instance = new VehicleLocationDataModel(repositoryManagerProvider.get());
    VehicleLocationDataModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VehicleLocationDataModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VehicleLocationDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VehicleLocationDataModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the caller must set mGson and mApplication itself, for example
   * through the injector's static methods.
   */
  public static VehicleLocationDataModel newInstance(IRepositoryManager repositoryManager) {
    return new VehicleLocationDataModel(repositoryManager);
  }
}
