/*
 * Creates VehicleLocationDataPresenter objects for Dagger. get() builds the presenter from a model
 * and a view taken from their providers. It then sets the error handler, Application and
 * AppManager fields, in that order, through VehicleLocationDataPresenter_MembersInjector before
 * returning the presenter. Model and view are typed by the interfaces nested in
 * VehicleLocationDataContract, so any implementation bound for them is accepted. create() wraps
 * the five providers, and newInstance() is the path that uses no providers.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VehicleLocationDataPresenter_Factory implements Factory<VehicleLocationDataPresenter> {
  private final Provider<VehicleLocationDataContract.Model> modelProvider;

  private final Provider<VehicleLocationDataContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VehicleLocationDataPresenter_Factory(
      Provider<VehicleLocationDataContract.Model> modelProvider,
      Provider<VehicleLocationDataContract.View> rootViewProvider,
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
  public VehicleLocationDataPresenter get() {
    // The model is fetched before the view, and both go to the constructor; the other three
    // dependencies arrive only after it returns.
    VehicleLocationDataPresenter instance = new VehicleLocationDataPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider here throws, the local instance is dropped and get() returns nothing, so no
    // partly injected presenter reaches the caller.
    VehicleLocationDataPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VehicleLocationDataPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VehicleLocationDataPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VehicleLocationDataPresenter_Factory create(
      Provider<VehicleLocationDataContract.Model> modelProvider,
      Provider<VehicleLocationDataContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VehicleLocationDataPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * This code leaves mErrorHandler, mApplication and mAppManager unset, so the caller must inject
   * them.
   */
  public static VehicleLocationDataPresenter newInstance(
      VehicleLocationDataContract.Model model, VehicleLocationDataContract.View rootView) {
    return new VehicleLocationDataPresenter(model, rootView);
  }
}
