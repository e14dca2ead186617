/*
 * Sets the Gson and Application fields on an existing ConstructionOverviewModel. injectMembers
 * draws both values from the stored providers. The static setters take the values directly, and
 * the model's factory also calls them right after construction.
 */
package com.zenvevel.construction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructionOverviewModel_MembersInjector implements MembersInjector<ConstructionOverviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConstructionOverviewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConstructionOverviewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConstructionOverviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConstructionOverviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ConstructionOverviewModel instance, Gson mGson) {
    // Assigns the field directly from another class, so the field must be accessible from this
    // package and cannot be private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConstructionOverviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
