/*
 * Fills the error handler, Application and AppManager fields of a ConstructionOverviewPresenter
 * that already exists. injectMembers reads one value from each stored provider and passes it to
 * the matching static setter. The presenter factory calls these same setters after construction,
 * so both paths leave the presenter in the same state.
 */
package com.zenvevel.construction.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConstructionOverviewPresenter_MembersInjector implements MembersInjector<ConstructionOverviewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConstructionOverviewPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ConstructionOverviewPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConstructionOverviewPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ConstructionOverviewPresenter instance) {
    // Each call requests fresh values from the providers and overwrites whatever the fields held
    // before.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(ConstructionOverviewPresenter instance,
      RxErrorHandler mErrorHandler) {
    // This assignment happens from another class, so the presenter's fields must not be private.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ConstructionOverviewPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAppManager(ConstructionOverviewPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
