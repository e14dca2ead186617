/*
 * Lists the captures of one section, page by page. Refresh and load-more set the inherited page
 * counter and call loadListData. CapturePresenter fetches that page, and updateData stores
 * total_pages and passes the rows to the list. The first load starts from initData.
 */
package com.zenvevel.safe.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.safe.R
import com.zenvevel.safe.di.component.DaggerCaptureComponent
import com.zenvevel.safe.di.module.CaptureModule
import com.zenvevel.safe.entity.CaptureE
import com.zenvevel.safe.mvp.contract.CaptureContract
import com.zenvevel.safe.mvp.presenter.CapturePresenter
import com.zenvevel.safe.mvp.ui.adapter.AdapterCapture
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.safe_activity_capture.*

// 智能抓拍列表，"organId" 为标段id
class CaptureActivity : IBaseActivity<CapturePresenter>(), CaptureContract.View, RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack {

    val adapter = AdapterCapture()
    private var organId = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCaptureComponent.builder()
                .appComponent(appComponent)
                .captureModule(CaptureModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.safe_activity_capture

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.safe_capture)
        // A missing extra gives 0, which RCapture documents as every section.
        organId = intent.getIntExtra("organId", 0)
        listView.init(LinearLayoutManager(this), adapter, this, this)
        // Runs after init, so the list already has its adapter and callbacks.
        listView.forceRefresh()
    }

    override fun onRefresh() {
        page = 0
        loadListData()
    }

    override fun onLoadMore() {
        // For example, with total_pages 2, page 1 loads. The next call raises page to 2 and only
        // ends the list.
        page++
        if (page < pageCount) loadListData() else listView.setNoMore()
    }

    override fun loadListData() {
        mPresenter?.queryCapture(page, organId)
    }

    override fun loadListError() {
        listView.loadFail()
    }

    override fun updateData(data: NetListExt<CaptureE>) {
        // Set before the rows are shown, so the next onLoadMore compares against the new count.
        pageCount = data.total_pages
        listView.notifyData(data.result)
    }
}
