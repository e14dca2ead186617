/*
 * Writes the RxErrorHandler, Application and AppManager fields of an already constructed
 * VehicleLocationDetailPresenter. The stored providers are read only in injectMembers, once each
 * per call. The static inject methods take values directly, and
 * VehicleLocationDetailPresenter_Factory also uses them right after it runs the constructor.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VehicleLocationDetailPresenter_MembersInjector implements MembersInjector<VehicleLocationDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VehicleLocationDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<VehicleLocationDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VehicleLocationDetailPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(VehicleLocationDetailPresenter instance) {
    // Calling this twice replaces all three fields with new provider results. The order is error
    // handler, Application, AppManager, so a failure partway through leaves the remaining fields
    // as they were.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignment, with no null check and no copy of the handler.
   */
  public static void injectMErrorHandler(VehicleLocationDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(VehicleLocationDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Same plain write, for AppManager.
   */
  public static void injectMAppManager(VehicleLocationDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
