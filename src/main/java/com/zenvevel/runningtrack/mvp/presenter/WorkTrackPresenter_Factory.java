/*
 * Creates WorkTrackPresenter objects. The constructor takes a WorkTrackContract model and view
 * from their providers, and the error handler, Application and AppManager follow as field writes
 * through WorkTrackPresenter_MembersInjector. The constructor or create() stores the five
 * providers once. get() may be called many times and asks each provider again every time.
 */
package com.zenvevel.runningtrack.mvp.presenter;

import android.app.Application;

import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkTrackPresenter_Factory implements Factory<WorkTrackPresenter> {
  private final Provider<WorkTrackContract.Model> modelProvider;

  private final Provider<WorkTrackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WorkTrackPresenter_Factory(Provider<WorkTrackContract.Model> modelProvider,
      Provider<WorkTrackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public WorkTrackPresenter get() {
    // The model is requested before the view, so a failing model provider stops get() before the
    // view provider is called.
    WorkTrackPresenter instance = new WorkTrackPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction, so these three values reach the presenter before get()
    // returns it but after its constructor has finished.
    WorkTrackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WorkTrackPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WorkTrackPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static WorkTrackPresenter_Factory create(Provider<WorkTrackContract.Model> modelProvider,
      Provider<WorkTrackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WorkTrackPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  /**
   * Skips all providers and field injection, so this method sets none of the three fields.
   */
  public static WorkTrackPresenter newInstance(WorkTrackContract.Model model,
      WorkTrackContract.View rootView) {
    return new WorkTrackPresenter(model, rootView);
  }
}
