/*
 * Loads the organisation tree and paged person searches for the home view and hands each result to
 * it. The organisation query and the person search both read the permission node id from shared
 * preferences. Every request passes through RxUtils.load with the view and this presenter. Errors
 * go to the injected RxErrorHandler through ErrorHandleSubscriber, so onNext sees only successful
 * replies. The tree reply is unwrapped by NetListExtFunc, then given depths by setLevel before
 * updateOrg receives it.
 */
package com.zenvevel.person.mvp.presenter

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetListExtFunc
import com.zenvevel.common.util.AppLog
import com.zenvevel.common.util.RxUtils
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.entity.PersonE
import com.zenvevel.person.mvp.contract.HomeContract
import com.zenvevel.person.request.ROrgan
import com.zenvevel.person.request.RPerson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper

import java.util.ArrayList

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View)
    : BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    /**
     * These lateinit fields are set by Dagger field injection after the constructor runs, so they
     * must not be read during construction.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager

    /**查询组织结构*/
    fun getOrg(defaultOpen: Boolean = false) {
        // A stored -1 is sent as node 0, and any other id is sent as stored, so 5 stays 5.
        val id = DataHelper.getIntergerSF(mApplication, "permission_node_id")
        mModel.queryOrganAccountCountTree(
            ROrgan(id.let { if (it==-1) 0 else it })
        ).compose(RxUtils.load(mRootView, this))
            .map(NetListExtFunc())
            .map { setLevel(it, 0, defaultOpen) }
            .subscribe(object : ErrorHandleSubscriber<List<OrgEntity>>(mErrorHandler) {
                override fun onNext(t: List<OrgEntity>) {
                    mRootView.updateOrg(t)
                }
            })
    }

    // When defaultOpen is set, returns the whole tree flattened with every node expanded
    private fun setLevel(data: List<OrgEntity>, level: Int, defaultOpen: Boolean = false): List<OrgEntity> {
        // data2 is filled only when defaultOpen is true. Otherwise the input list itself is
        // returned, with each node's level field already set in place.
        val data2: MutableList<OrgEntity> = ArrayList()
        setLevel2(data, level, defaultOpen, data2)
        return if (defaultOpen) {
            data2
        } else {
            data
        }
    }

    /**
     * Walks the tree depth first, setting level to the depth and appending each node before its
     * children. A root A with child B with child C gives levels 0, 1 and 2 and the list [A, B, C].
     */
    private fun setLevel2(
        data: List<OrgEntity>,
        level: Int,
        defaultOpen: Boolean = false,
        data2: MutableList<OrgEntity>? = null
    ) {
        data.forEach {
            it.level = level
            if (defaultOpen) {
                it.expand = true
                data2?.add(it)
            }

            // Null or empty leaves end the recursion for that node.
            if (it.leaves.isNullOrEmpty()) {
            } else {
                setLevel2(it.leaves!!, level + 1, defaultOpen, data2)
            }
        }
    }

    fun test() {
        mModel.tryEncode()
            .compose(RxUtils.load(mRootView, this, true))
            .subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                override fun onNext(t: Any) {
                    // The raw tryEncode reply is only logged, and nothing is passed to the view.
                    AppLog.e(t.toString())

                }
            })
    }

    fun queryPerson(page: Int, keyword: String?) {
        // A null or blank keyword sends no request, so the view keeps the persons it already
        // shows.
        if (keyword.isNullOrBlank()) return
        mModel.queryAccount(
            RPerson(
                DataHelper.getIntergerSF(mApplication, "permission_node_id"),
                page, keyword = keyword, type = 0
            )
        )
            .compose(RxUtils.load(mRootView, this))
            .subscribe(object : ErrorHandleSubscriber<NetListExt<PersonE>>(mErrorHandler) {
                override fun onNext(t: NetListExt<PersonE>) {
                    mRootView.updatePersons(t)
                }
            })
    }


}
