/*
 * Fills the mGson and mApplication fields of an existing VehicleLocationDataModel from two
 * providers. injectMembers pulls one value from each provider per call and writes them through the
 * static setters. VehicleLocationDataModel_Factory also calls those setters directly after running
 * the constructor.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleLocationDataModel_MembersInjector implements MembersInjector<VehicleLocationDataModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VehicleLocationDataModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VehicleLocationDataModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VehicleLocationDataModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VehicleLocationDataModel instance) {
    // Gson is written before Application, and each call replaces any value the fields already
    // held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain field write, so a null argument is stored as given.
   */
  public static void injectMGson(VehicleLocationDataModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VehicleLocationDataModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
