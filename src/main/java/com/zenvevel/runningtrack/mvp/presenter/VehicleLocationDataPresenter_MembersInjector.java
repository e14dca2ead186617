/*
 * Sets three fields on an existing VehicleLocationDataPresenter: its RxErrorHandler, Application
 * and AppManager. injectMembers takes one value from each stored provider per call and hands it to
 * a static setter. VehicleLocationDataPresenter_Factory calls those same setters directly after
 * constructing the presenter, so both paths write the fields the same way.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VehicleLocationDataPresenter_MembersInjector implements MembersInjector<VehicleLocationDataPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VehicleLocationDataPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<VehicleLocationDataPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VehicleLocationDataPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(VehicleLocationDataPresenter instance) {
    // The order is fixed: error handler, then Application, then AppManager. If an earlier provider
    // throws, the later fields keep their previous values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null handler is stored as given and any earlier
   * value is replaced.
   */
  public static void injectMErrorHandler(VehicleLocationDataPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(VehicleLocationDataPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Same direct write, for the AppManager field.
   */
  public static void injectMAppManager(VehicleLocationDataPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
