/*
 * Sets the error handler, Application and AppManager fields on an existing WorkTrackPresenter.
 * injectMembers pulls one value from each provider per call and routes each value through a static
 * setter. WorkTrackPresenter_Factory uses the same setters after construction, so both injection
 * paths share them.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkTrackPresenter_MembersInjector implements MembersInjector<WorkTrackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WorkTrackPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<WorkTrackPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WorkTrackPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(WorkTrackPresenter instance) {
    // The order matters only on failure: a provider that throws leaves the fields after it
    // unchanged.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Stores the reference as given, null included, replacing any earlier handler.
   */
  public static void injectMErrorHandler(WorkTrackPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Same direct write, for the Application field.
   */
  public static void injectMApplication(WorkTrackPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Same direct write, for AppManager.
   */
  public static void injectMAppManager(WorkTrackPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
