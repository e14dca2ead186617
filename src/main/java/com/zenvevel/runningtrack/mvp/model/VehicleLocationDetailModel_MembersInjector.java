/*
 * Sets the Gson and Application fields on an already built VehicleLocationDetailModel.
 * injectMembers draws a fresh value from each stored provider on every call. The static inject
 * methods let the model factory set the fields without any provider.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleLocationDetailModel_MembersInjector implements MembersInjector<VehicleLocationDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VehicleLocationDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VehicleLocationDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VehicleLocationDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VehicleLocationDetailModel instance) {
    // Repeated calls overwrite both fields with whatever the providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VehicleLocationDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * This is a plain field write with no check on the argument, so null is stored unchanged.
   */
  public static void injectMApplication(VehicleLocationDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
