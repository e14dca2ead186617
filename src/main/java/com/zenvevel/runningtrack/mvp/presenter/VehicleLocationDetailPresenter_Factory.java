/*
 * Creates VehicleLocationDetailPresenter objects. get() asks the model and view providers for the
 * two constructor arguments, then passes the new presenter to the static methods of
 * VehicleLocationDetailPresenter_MembersInjector to set its error handler, Application and
 * AppManager fields. The model and view types come from VehicleLocationDetailContract, so the
 * bindings behind those providers decide which implementations are used. Every provider is queried
 * once per get() call.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VehicleLocationDetailPresenter_Factory implements Factory<VehicleLocationDetailPresenter> {
  private final Provider<VehicleLocationDetailContract.Model> modelProvider;

  private final Provider<VehicleLocationDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VehicleLocationDetailPresenter_Factory(
      Provider<VehicleLocationDetailContract.Model> modelProvider,
      Provider<VehicleLocationDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public VehicleLocationDetailPresenter get() {
    // The constructor sees only the model and view; this factory has not yet set mErrorHandler,
    // mApplication or mAppManager while it runs, so constructor code cannot rely on them.
    VehicleLocationDetailPresenter instance = new VehicleLocationDetailPresenter(modelProvider.get(), rootViewProvider.get());
    VehicleLocationDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VehicleLocationDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VehicleLocationDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The presenter is returned only after all three fields are written; an exception from any
    // provider propagates and the instance is discarded.
    return instance;
  }

  public static VehicleLocationDetailPresenter_Factory create(
      Provider<VehicleLocationDetailContract.Model> modelProvider,
      Provider<VehicleLocationDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VehicleLocationDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without touching the three injected fields.
   */
  public static VehicleLocationDetailPresenter newInstance(
      VehicleLocationDetailContract.Model model, VehicleLocationDetailContract.View rootView) {
    return new VehicleLocationDetailPresenter(model, rootView);
  }
}
