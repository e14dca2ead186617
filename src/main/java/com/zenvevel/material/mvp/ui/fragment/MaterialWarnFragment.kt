/*
 * Shows the paged dosage warning list through HomeActivity's presenter and passes itself as the
 * view. The section filter in body changes either when the activity calls onSelectedWarn or when a
 * tagged section event arrives. Both paths go through onSelectedWarn, which sets the filter and
 * reloads. Paging uses a zero-based page and stops load-more at total_pages.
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
import com.zenvevel.material.mvp.ui.adapter.AdapterMaterialWarn
import com.zenvevel.material.request.RQueryMaterialWarning
import kotlinx.android.synthetic.main.material_fragment_list.*
import org.simple.eventbus.Subscriber

/**
 * 用量预警: asks for the sections once attached; the first list comes with them (onSelectedWarn).
 */
class MaterialWarnFragment : BaseFragment<IPresenter>(), BaseListView, HomeActivity.OnSelectedWarnListener,
        RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack {

    private val adapter = AdapterMaterialWarn()
    private var body = RQueryMaterialWarning()
    private var page = 0
    private var pageCount = 0

    companion object {
        fun newInstance() = MaterialWarnFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.material_fragment_list, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // Unlike the arrival tab, nothing is refreshed here, so the list stays empty until a
        // section arrives. If the activity's presenter is null, no sections are requested.
        refreshRecyclerView.init(LinearLayoutManager(activity), adapter, this, this)
        (activity as HomeActivity).mPresenter?.queryOrgan()
    }

    override fun onSelectedWarn(selStr: String, sectionId: Int) {
        // selStr is unused; only the id goes into the request, and copy keeps the current page.
        body = body.copy(organ_id = sectionId)
        refreshRecyclerView.forceRefresh()
    }

    @Subscriber(tag = "update_material_warn")
    fun onOrganEvent(event: OrganEvent) {
        // Routes events through onSelectedWarn so both paths behave the same way.
        onSelectedWarn(event.organ, event.organ_id)
    }

    override fun loadListData() {
        // The fragment must be hosted by HomeActivity, or the cast throws.
        body = body.copy(page = page)
        (activity as HomeActivity).mPresenter?.queryMaterialWarning(body, this) {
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
        // Example: with total_pages 2, pages 0 and 1 load, and the next call reaches 2 and stops.
        page++
        if (page >= pageCount) refreshRecyclerView.setNoMore()
        else loadListData()
    }
}
