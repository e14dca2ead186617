/*
 * Shows the video-monitoring cameras of one organization in a paged list with pull-to-refresh.
 * From that list the user can open a camera's playback, move a camera to the top, switch
 * organization or open capture. initData reads the stored organization id, hooks the list's
 * callbacks to this activity, and asks the presenter for the count and the player tokens. The
 * presenter replies through the update methods and loadListError. organId is shared by every
 * query, and each organization change forces a full list refresh.
 */
package com.zenvevel.safe.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.util.PermissionOperateUtil
import com.zenvevel.common.util.SectionUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.safe.R
import com.zenvevel.safe.di.component.DaggerVideoMonitorComponent
import com.zenvevel.safe.di.module.VideoMonitorModule
import com.zenvevel.safe.entity.MonitorE
import com.zenvevel.safe.mvp.contract.VideoMonitorContract
import com.zenvevel.safe.mvp.presenter.VideoMonitorPresenter
import com.zenvevel.safe.mvp.ui.adapter.AdapterVideo
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import kotlinx.android.synthetic.main.safe_activity_video_monitor.*
import javax.inject.Inject

class VideoMonitorActivity : IBaseActivity<VideoMonitorPresenter>(), VideoMonitorContract.View, RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnLoadMoreCallBack, RefreshRecyclerView.OnItemChildClickCallBack, DialogUtil.OnItemSelectedListener {

    /**
     * Injection fills adapterVideo and gives this activity to the module as the view, so it must
     * finish before initData uses the adapter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVideoMonitorComponent
                .builder()
                .appComponent(appComponent)
                .videoMonitorModule(VideoMonitorModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.safe_activity_video_monitor

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.safe_video_monitor)
        // The first queries use the id stored under "permission_node_id".
        organId = DataHelper.getIntergerSF(baseContext, "permission_node_id")
        // This activity serves as the refresh, load-more and child-click callback, so those events
        // all arrive in the overrides below.
        listView.init(LinearLayoutManager(this), adapterVideo, this, this, itemChildClickCallBack = this)
        mPresenter?.getViolateCount(organId)
        mPresenter?.queryToken()
    }

    /**
     * Positions passed to the click and top callbacks index directly into this adapter's data
     * list.
     */
    @Inject
    lateinit var adapterVideo: AdapterVideo
    private var organId = 0

    fun btnClick(view: View) {
        when (view.id) {
            R.id.llCapture -> {
                // Capture opens only when the QUERY permission check passes; a false result
                // returns without navigating.
                PermissionOperateUtil.queryPermission(this, PermissionOperateUtil.ModuleParentEng.SafeSmartCapture, PermissionOperateUtil.Action.QUERY) {
                    bQuery ->
                    if (!bQuery) return@queryPermission
                    startActivity(Intent(this@VideoMonitorActivity, CaptureActivity::class.java).apply {
                        putExtra("organId", organId)
                    })
                }
            }
            R.id.rlSection -> {
                // Picking a section replaces organId and the label, then forceRefresh reloads the
                // list for that organization.
                SectionUtil.showDialog(this, this) { orgName, orgId ->
                    this.organId = orgId
                    tvSection.text = orgName
                    listView.forceRefresh()

                }
            }
        }
    }

    /**
     * A refresh always restarts at page 0.
     */
    override fun onRefresh() {
        setPage(0)
        loadListData()
    }

    override fun onLoadMore() {
        // The page advances before the check: with 3 pages and page 2, page becomes 3, which is
        // not below 3, so the list is marked done and nothing is requested.
        setPage(page + 1)
        if (page < getPageCount())
            loadListData()
        else {
            listView.setNoMore()
        }
    }

    override fun loadListData() {
        mPresenter?.queryVideo(page, organId)
    }

    override fun loadListError() {
        listView.loadFail()
    }

    override fun onItemChildClick(position: Int, clickId: Int) {
        val bean = adapterVideo.data[position]
        when (clickId) {
            R.id.itemContent -> {
                // Find the player token that belongs to this camera
                val token = mPresenter?.tokenList?.firstOrNull { it.token_id == bean.token_id_union }
                if (token == null) {
                    ToastUtil.show(this, "播放失败")
                    return
                }
                // The app key and token are stored and passed to initEz before the player opens.
                DataHelper.setStringSF(this, "ysyappkey", token.token_app_key)
                DataHelper.setStringSF(this, "ysytoken", token.token)

                mPresenter?.initEz(application, token.token_app_key)
                var intent = Intent(this,MonitorPlayActivity::class.java)

                // Playback needs both a serial and a channel; without either, an error toast
                // replaces navigation.
                if (bean.camera_dev_serial.isNullOrBlank() || bean.camera_channel.isNullOrBlank()) {
                    ToastUtil.show(baseContext, getString(R.string.safe_monitor_err))
                } else {
                    intent.putExtra("deviceSerial", bean.camera_dev_serial)
                    intent.putExtra("channel", bean.camera_channel )
                    intent.putExtra("control", bean.camera_control)
                    startActivity(intent)
                }
            }
            R.id.btnTop -> {
                // An item already at index 0 sends no request.
                if (position == 0) return
                mPresenter?.top(position, adapterVideo.data[position].video_id)
            }
        }
    }

    /**
     * Called after the presenter confirms the move. For example, position 3 is removed and
     * reinserted at 0, so items 0 to 2 shift to 1 to 3.
     */
    override fun updateTop(position: Int) {
        val bean = adapterVideo.data[position]
        adapterVideo.data.removeAt(position)
        adapterVideo.data.add(0, bean)
        adapterVideo.notifyDataSetChanged()
    }

    override fun updateData(data: NetListExt<MonitorE>) {
        // The stored total page count is what onLoadMore compares against.
        setPageCount(data.total_pages)
        listView.notifyData(data.result)
    }

    override fun updateOrg(org: ArrayList<String>) {
        val title = getString(R.string.safe_monitor_org)
        // The chosen entry returns through onItemSelected.
        DialogUtil.showSinglePickDialog(this, title, org, this)
    }

    override fun updateCount(count: Int) {
        tvCount.text = count.toString()
    }

    override fun onItemSelected(selStr: String, position: Int) {
        // The position indexes the presenter's organization list; a missing entry falls back to id
        // 0 and an empty label.
        organId = mPresenter?.getOrg(position)?.organ_id ?: 0
        tvSection.text = mPresenter?.getOrgStr(position) ?: ""
        listView.forceRefresh()
    }
}
