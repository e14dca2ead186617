/*
 * Creates ConstructionOverviewPresenter objects. The contract's Model and View go through the
 * constructor, and the error handler, Application and AppManager are then written as fields
 * through the presenter's members injector. Five providers are held, and get() calls each of them
 * once per presenter, so a new presenter receives whatever instances those providers hand out.
 */
package com.zenvevel.construction.mvp.presenter;

import android.app.Application;

import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstructionOverviewPresenter_Factory implements Factory<ConstructionOverviewPresenter> {
  private final Provider<ConstructionOverviewContract.Model> modelProvider;

  private final Provider<ConstructionOverviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConstructionOverviewPresenter_Factory(
      Provider<ConstructionOverviewContract.Model> modelProvider,
      Provider<ConstructionOverviewContract.View> rootViewProvider,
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
  public ConstructionOverviewPresenter get() {
    // Model and View must be resolved first. If either provider fails, get() stops before any
    // field is injected.
    ConstructionOverviewPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The three field injections come after construction, so the presenter's constructor cannot
    // rely on mErrorHandler, mApplication or mAppManager being set.
    ConstructionOverviewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConstructionOverviewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConstructionOverviewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ConstructionOverviewPresenter_Factory create(
      Provider<ConstructionOverviewContract.Model> modelProvider,
      Provider<ConstructionOverviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConstructionOverviewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * Performs only the constructor step. The three fields stay unset unless the caller injects
   * them, for example through ConstructionOverviewPresenter_MembersInjector.
   */
  public static ConstructionOverviewPresenter newInstance(ConstructionOverviewContract.Model model,
      ConstructionOverviewContract.View rootView) {
    return new ConstructionOverviewPresenter(model, rootView);
  }
}
