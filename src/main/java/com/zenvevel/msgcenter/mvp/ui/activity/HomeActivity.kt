/*
 * Shows the message modules as a refreshable list, and a tap on a row opens MsgActivity for that
 * module. Each onResume forces a refresh, and the list calls back onRefresh, which runs
 * loadListData and asks the presenter for data. The presenter answers through updateData, or
 * through loadListError, which marks the list as failed. The list, the adapter and the item taps
 * all meet in listView.
 */
package com.zenvevel.msgcenter.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.config.Constans
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.msgcenter.R
import com.zenvevel.msgcenter.di.component.DaggerHomeComponent
import com.zenvevel.msgcenter.di.module.HomeModule
import com.zenvevel.msgcenter.entity.MsgHomeE
import com.zenvevel.msgcenter.mvp.contract.HomeContract
import com.zenvevel.msgcenter.mvp.presenter.HomePresenter
import com.zenvevel.msgcenter.mvp.ui.adapter.AdapterHome
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.msg_activity_home.*
import javax.inject.Inject

class HomeActivity : IBaseActivity<HomePresenter>(), HomeContract.View,
    RefreshRecyclerView.OnRefreshCallBack, RefreshRecyclerView.OnItemClickCallBack{

    @Inject
    lateinit var msgAdapter: AdapterHome

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Fills msgAdapter through the Dagger component; msgAdapter is lateinit, so any read
        // before this injection throws.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(HomeModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) =
        R.layout.msg_activity_home

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.permission_work_msg)
        // Registers this activity both as the refresh callback and, by name, as the item click
        // callback.
        listView.init(
            LinearLayoutManager(baseContext),
            msgAdapter,
            this,
            onItemClickCallBack = this
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from MsgActivity, so the list
        // is fetched again each time.
        listView.forceRefresh()
    }

    override fun loadListData() {
        mPresenter?.getData()
    }

    override fun loadListError() {
        listView.loadFail()
    }

    override fun onRefresh() {
        loadListData()
    }

    override fun onItemClick(position: Int) {
        (msgAdapter.data[position]).run {
            launchActivity(
                Intent(this@HomeActivity, MsgActivity::class.java)
                    .putExtra("parentTag", this.module_eng)
            )
        }
    }

    override fun updateData(data: List<MsgHomeE>) {
        // For accountType 2 the list drops the ProgressControl module and any entry with an empty
        // module_chn; for example, of three modules where one is ProgressControl and one has a
        // blank Chinese name, only the third is shown.
        if (Constans.accountType == 2)
            listView.notifyData(data.filter {
                it.module_eng != "ProgressControl" && it.module_chn != ""
            })
        else
            listView.notifyData(data)
    }
}
