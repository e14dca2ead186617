/*
 * Shows the paged material arrival list. The fragment borrows HomeActivity's presenter and passes
 * itself as the view. Each request carries a section id and a zero-based page held in body. A
 * refresh goes back to page 0, and load-more stops once page reaches the server's total_pages.
 */
package com.zenvevel.material.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.view.entity.OrganEvent
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.material.R
import com.zenvevel.material.mvp.ui.activity.HomeActivity
import com.zenvevel.material.mvp.ui.adapter.AdapterMaterialInto
import com.zenvevel.material.request.RQueryMaterialInto
import kotlinx.android.synthetic.main.material_fragment_list.*
import org.simple.eventbus.Subscriber

/**
 * 材料进场: lists through HomeActivity's presenter.
 */
class MaterialIntoFragment : BaseFragment<IPresenter>(), BaseListView,
        RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack {

    private val adapter = AdapterMaterialInto()
    private var body = RQueryMaterialInto()
    private var page = 0
    /**
     * Holds total_pages from the last reply. It is 0 until a reply arrives, so a load-more before
     * that stops at once.
     */
    private var pageCount = 0

    companion object {
        fun newInstance() = MaterialIntoFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.material_fragment_list, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        refreshRecyclerView.init(LinearLayoutManager(activity), adapter, this, this)
        // Starts loading at once, without waiting for a section choice.
        refreshRecyclerView.forceRefresh()
    }

    @Subscriber(tag = "update_material_into")
    fun onOrganEvent(event: OrganEvent) {
        // copy keeps the current page and changes only the section filter before the reload.
        body = body.copy(organ_id = event.organ_id)
        refreshRecyclerView.forceRefresh()
    }

    override fun loadListData() {
        // The fragment must be hosted by HomeActivity, or the cast throws. While the activity's
        // presenter is null, no request is sent.
        body = body.copy(page = page)
        (activity as HomeActivity).mPresenter?.queryMaterialInto(body, this) {
            pageCount = it.total_pages
            refreshRecyclerView.notifyData(it.result)
        }
    }

    override fun loadListError() {
        refreshRecyclerView.loadFail()
    }

    override fun onRefresh() {
        page = 0
        loadListData()
    }

    override fun onLoadMore() {
        // Example: with total_pages 3, pages 0, 1 and 2 load, and the next call reaches 3 and
        // stops. page keeps growing on later calls, so each of them also ends at setNoMore.
        page++
        if (page >= pageCount) refreshRecyclerView.setNoMore()
        else loadListData()
    }
}
