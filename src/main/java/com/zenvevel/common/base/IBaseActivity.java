package com.zenvevel.common.base;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.zenvevel.common.util.ToastUtil;
import com.zenvevel.common.view.layer.DialogUtil;

import per.goweii.anylayer.Layer;

/**
 * Base of the app's screens: paging state for list screens (page is 0-based, pageCount comes
 * from the reply) and the loading dialog.
 */
public abstract class IBaseActivity<P extends IPresenter> extends BaseActivity<P> implements BaseView {

    public int page = 0;
    public int pageCount = 0;

    private Layer loadingLayer;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    // One loading dialog at a time
    @Override
    public void showLoading() {
        if (loadingLayer == null) {
            loadingLayer = DialogUtil.Companion.showLoading(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingLayer != null) {
            loadingLayer.dismiss();
            loadingLayer = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.show(this, message);
    }
}
