/*
 * Injects Gson and Application into fields of an existing WorkTrackModel. injectMembers reads each
 * stored provider once and delegates to the static setters. WorkTrackModel_Factory also calls
 * those setters directly after construction.
 */
package com.zenvevel.runningtrack.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkTrackModel_MembersInjector implements MembersInjector<WorkTrackModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkTrackModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkTrackModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkTrackModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkTrackModel instance) {
    // Gson is set before Application, so a Gson provider that throws leaves the Application field
    // untouched.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment with no null check.
   */
  public static void injectMGson(WorkTrackModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkTrackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
