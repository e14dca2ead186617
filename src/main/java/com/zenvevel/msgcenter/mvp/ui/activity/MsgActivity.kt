/*
 * Shows a module's messages in a RefreshRecyclerView. The refresh and load-more callbacks set the
 * inherited page counter and call loadListData. MsgPresenter fetches that page, and setMsg stores
 * total_pages and passes the rows to the list. When a row is tapped, its status decides between
 * going through the presenter first or opening it at once with MsgUtils.
 */
package com.zenvevel.msgcenter.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.view.entity.MsgE
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.msgcenter.MsgUtils
import com.zenvevel.msgcenter.R
import com.zenvevel.msgcenter.di.component.DaggerMsgComponent
import com.zenvevel.msgcenter.di.module.MsgModule
import com.zenvevel.msgcenter.mvp.contract.MsgContract
import com.zenvevel.msgcenter.mvp.presenter.MsgPresenter
import com.zenvevel.msgcenter.mvp.ui.adapter.AdapterMsg
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.msg_activity_msg.*

/**
 * Messages of the module named by "parentTag"; a tap marks an unread one read, then opens it.
 */
class MsgActivity : IBaseActivity<MsgPresenter>(), MsgContract.View, RefreshRecyclerView.OnRefreshCallBack,
    RefreshRecyclerView.OnLoadMoreCallBack, RefreshRecyclerView.OnItemClickCallBack {

    // onItemClick reads its messages by position, so it must be the same adapter given to the
    // list.
    private val adapter = AdapterMsg()
    // Stays empty when the extra is missing, and then the query is sent with an empty module name.
    private var parentTag = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMsgComponent.builder().appComponent(appComponent).msgModule(MsgModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.msg_activity_msg

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.permission_work_msg)
        parentTag = intent.getStringExtra("parentTag") ?: ""
        listView.init(LinearLayoutManager(this), adapter, this, this, true, this)
    }

    override fun setMsg(listExt: NetListExt<MsgE>) {
        // Must be set before the next onLoadMore compares page against it.
        setPageCount(listExt.total_pages)
        listView.notifyData(listExt.result)
    }

    override fun loadListData() {
        mPresenter?.queryMessageMsg(parentTag, page)
    }

    override fun loadListError() {
        listView.loadFail()
    }

    override fun onRefresh() {
        // Refresh starts again at page 0.
        page = 0
        loadListData()
    }

    // For example, with total_pages 3, pages 0, 1 and 2 load. The next load-more raises page to 3
    // and only marks the list as having no more data.
    override fun onLoadMore() {
        page++
        if (page >= pageCount) listView.setNoMore()
        else loadListData()
    }

    override fun onItemClick(position: Int) {
        val msg = adapter.data[position]
        // Status 1 is unread. The tap waits for the server to accept status 2, then msgRead opens
        // the message; any other status opens it at once.
        if (msg.msg_status == 1) mPresenter?.updateMessageMsg(msg)
        else MsgUtils.handle(this, msg)
    }

    override fun msgRead(msg: MsgE) {
        // Changes the shared row object in place, so the redraw hides its unread dot.
        msg.msg_status = 2
        adapter.notifyDataSetChanged()
        MsgUtils.handle(this, msg)
    }
}
