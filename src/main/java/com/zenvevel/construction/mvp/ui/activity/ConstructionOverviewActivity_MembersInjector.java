/*
 * Supplies the presenter to a ConstructionOverviewActivity through field injection. injectMembers
 * does not write the field itself but delegates to BaseActivity_MembersInjector, so the field that
 * gets set is the one that the base activity's injector handles.
 */
package com.zenvevel.construction.mvp.ui.activity;

import com.zenvevel.construction.mvp.presenter.ConstructionOverviewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConstructionOverviewActivity_MembersInjector implements MembersInjector<ConstructionOverviewActivity> {
  private final Provider<ConstructionOverviewPresenter> mPresenterProvider;

  public ConstructionOverviewActivity_MembersInjector(
      Provider<ConstructionOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConstructionOverviewActivity> create(
      Provider<ConstructionOverviewPresenter> mPresenterProvider) {
    return new ConstructionOverviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConstructionOverviewActivity instance) {
    // Requests one presenter from the provider per call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
