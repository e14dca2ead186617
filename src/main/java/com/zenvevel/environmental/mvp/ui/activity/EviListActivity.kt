/*
 * Shows a paged list of readings for one organ id and one reading type, both passed in through
 * skip. initData reads the extras, gives the adapter a unit suffix for the type and wires the list
 * widget. That widget's refresh and load-more callbacks call loadListData, which asks the
 * presenter for the current page of 20 items. The presenter answers through updateData or
 * loadListError. Choosing a date range (request 2111) stores start and end and refreshes the list,
 * so later requests are filtered by those dates; both start out empty.
 */
package com.zenvevel.environmental.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.defaultValue
import com.zenvevel.common.view.mvp.ui.activity.DateChooseActivity
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.environmental.EviChartE
import com.zenvevel.environmental.R
import com.zenvevel.environmental.REvi
import com.zenvevel.environmental.di.component.DaggerEviListComponent
import com.zenvevel.environmental.di.module.EviListModule
import com.zenvevel.environmental.mvp.contract.EviListContract
import com.zenvevel.environmental.mvp.presenter.EviListPresenter
import com.zenvevel.environmental.mvp.ui.adapter.EviAdapter
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.evi_activity_list.*

import javax.inject.Inject

class EviListActivity : IBaseActivity<EviListPresenter>(), EviListContract.View, RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack {

    companion object {
        /**
         * Types 1 to 6 get a unit suffix; any other type still opens the list, with an empty unit,
         * and still reads result[type - 1] from the response.
         */
        fun skip(aty: Activity, type: Int, title: String, organ_id: Int) {
            val intent = Intent(aty, EviListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("organ_id", organ_id)
            aty.startActivity(intent)
        }
    }

    @Inject
    lateinit var mAdapter: EviAdapter

    /**
     * Defaults match the fallbacks used when initData reads the intent.
     */
    private var organ_id: Int = 0
    private var type = 1
    /**
     * Stays empty until a range is picked; start and end are sent as they are in every request.
     */
    private var start = ""
    private var end = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEviListComponent
                .builder()
                .appComponent(appComponent)
                .eviListModule(EviListModule(this))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // date range picked in DateChooseActivity
                2111 -> {
                    // The picker returns the range as a serializable Pair, and both halves are
                    // turned into strings, so the element type doesn't matter here.
                    val pair = (data?.getSerializableExtra("data") as Pair<*, *>)
                    start = pair.first.toString()
                    end = pair.second.toString()
                    tvTime.text = "$start 至 $end"
                    // Reloads so the shown rows match the newly stored start and end.
                    listView.forceRefresh()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.evi_activity_list

    override fun initData(savedInstanceState: Bundle?) {
        title = defaultValue(intent.getStringExtra("title"), "")

        type = intent.getIntExtra("type", 1)
        organ_id = intent.getIntExtra("organ_id", 0)

        // For example, types 2 and 3 both show ug/m³, and type 0 or 7 gets an empty suffix.
        val unit = when (type) {
            1 -> "（db）"
            2, 3 -> "（ug/m³）"
            4 -> "（mg/m³）"
            5 -> "（℃）"
            6 -> "（%RH）"
            else -> ""
        }
        // Set before listView.init so the first rows bound already carry the unit.
        mAdapter.unit = unit

        btnDates.setOnClickListener {
            startActivityForResult(
                    Intent(this, DateChooseActivity::class.java)
                            .putExtra("type", 2)
                            .putExtra("canAfter", true),
                    2111
            )
        }

        listView.init(
                LinearLayoutManager(baseContext),
                mAdapter,
                this,
                this
        )
    }

    override fun loadListData() {
        // page_size 20 must stay in step with the 20-item threshold in updateData that decides
        // whether more pages exist.
        mPresenter?.getChartData(REvi(organ_id, start = start, end = end, page = page, type = type, page_size = 20))
    }

    override fun loadListError() {
        // Undoes the increment from onLoadMore so a retry asks for the same page; the clamp covers
        // a failed refresh of page 0 (0 - 1 = -1, back to 0).
        page--
        if (page < 0) page = 0
        listView.loadFail()
    }

    override fun onRefresh() {
        page = 0
        loadListData()
    }

    override fun onLoadMore() {
        // Pages are zero-based: with pageCount 3, moving from page 2 to 3 meets 3 >= 3 and stops
        // without a request.
        page++
        if (page >= pageCount)
            listView.setNoMore()
        else
            loadListData()
    }

    override fun updateData(data: NetListExt<EviChartE>?) {
        // A null response leaves pageCount at 0, so the next load-more stops at once.
        pageCount = data?.total_pages ?: 0
        // The response holds one list per type, so type 4 reads result[3]. The second argument (no
        // more) is true when the response or that entry is missing, or when it has fewer than 20
        // items, e.g. 12.
        listView.notifyData(data?.result?.getOrNull(type - 1)?.list, data == null || data.result?.getOrNull(type - 1) == null || (data.result?.getOrNull(type - 1)?.list?.size
                ?: 0) < 20)
    }

}
