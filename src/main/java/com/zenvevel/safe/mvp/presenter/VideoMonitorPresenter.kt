/*
 * Presenter for a video monitoring screen that sends model requests and passes their results to
 * the view. Every request is routed through RxUtils.load with this presenter and the view, and
 * errors go to the injected RxErrorHandler, so onNext only handles success. Organization data is
 * kept in two parallel caches: org holds the entities, and orgStr holds display labels with an
 * extra "all videos" entry at index 0. Because of that offset, a label index i matches org[i - 1].
 * Tokens are kept in tokenList for other code to read after queryToken completes.
 */
package com.zenvevel.safe.mvp.presenter

import android.app.Application
import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetListExtFunc
import com.zenvevel.common.util.RxUtils
import com.zenvevel.safe.R
import com.zenvevel.safe.entity.CaptureE
import com.zenvevel.safe.entity.MonitorE
import com.zenvevel.safe.entity.MonitorTokenE
import com.zenvevel.safe.entity.VideoOrgE
import com.zenvevel.safe.mvp.contract.VideoMonitorContract
import com.zenvevel.safe.request.RCapture
import com.zenvevel.safe.request.RToken
import com.zenvevel.safe.request.RVideo
import com.zenvevel.safe.request.RVideoOrg
import com.zenvevel.safe.request.RVideoTop
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.videogo.openapi.EZOpenSDK
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class VideoMonitorPresenter @Inject constructor(model: VideoMonitorContract.Model, rootView: VideoMonitorContract.View)
    : BasePresenter<VideoMonitorContract.Model, VideoMonitorContract.View>(model, rootView) {

    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mAppManager: AppManager
    @Inject lateinit var mApplication: Application

    /**
     * Stays null until queryOrg gets a non-empty response; getOrg reads from it with a one-based
     * index.
     */
    private var org: List<VideoOrgE>? = null
    var tokenList: List<MonitorTokenE>? = null

    /**
     * Once filled, this list makes queryOrg return the cached labels without another request.
     */
    private var orgStr: ArrayList<String> = ArrayList()

    /**
     * With orgId left at its default of 0, the request is built as RVideo(page, 0).
     */
    fun queryVideo(page: Int, orgId: Int = 0) {
        mModel.queryYsyVideo(RVideo(page, orgId))
                .compose<NetListExt<MonitorE>>(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<MonitorE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<MonitorE>) {
                        mRootView.updateData(t)
                    }
                })
    }

    fun queryOrg(id: Int) {
        if (orgStr.isNotEmpty()) {
            mRootView.updateOrg(orgStr)
            return
        }
        mModel.queryYsyVideoOrgan(RVideoOrg(id))
                .compose<NetListExt<VideoOrgE>>(RxUtils.load(mRootView, this))
                .map<List<VideoOrgE>>(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<VideoOrgE>>(mErrorHandler) {
                    override fun onNext(t: List<VideoOrgE>) {
                        // An empty response leaves both caches untouched, so the next queryOrg
                        // call sends the request again.
                        if (t.isEmpty()) return
                        org = t
                        orgStr.clear()
                        orgStr.add(mApplication.resources.getString(R.string.safe_all_video))
                        for (e in t)
                            orgStr.add(e.organ)
                        mRootView.updateOrg(orgStr)
                    }
                })
    }

    /**
     * Index 0 is the "all videos" label and returns null. For example, with three orgs, getOrg(2)
     * returns org[1], and getOrg(4) returns null because the range is 1..3.
     */
    fun getOrg(index: Int): VideoOrgE? {
        val size = org?.size ?: 0
        if (index !in 1..size) return null
        return org?.get(index - 1)
    }

    fun getOrgStr(index: Int): String? {
        // Out-of-range indexes return null instead of throwing.
        if(index !in 0 until orgStr.size) return null
        return orgStr.get(index)
    }

    /**
     * The position is not sent to the model; it is only passed back to the view after a successful
     * response.
     */
    fun top(position: Int, videoId: Int) {
        mModel.updateYsyVideoOrder(RVideoTop(videoId))
                .compose<Any>(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                    override fun onNext(t: Any) {
                        mRootView.updateTop(position)
                    }
                })
    }

    /**
     * Only total_count from the response reaches the view.
     */
    fun getViolateCount(organId: Int) {
        mModel.querySafeSmartCapture(RCapture(organId))
                .compose<NetListExt<CaptureE>>(RxUtils.load(mRootView, this))
                .subscribe(object : ErrorHandleSubscriber<NetListExt<CaptureE>>(mErrorHandler) {
                    override fun onNext(t: NetListExt<CaptureE>) {
                        mRootView.updateCount(t.total_count)
                    }
                })
    }

    /**
     * tokenList stays null until this response arrives, so readers must check for null.
     */
    fun queryToken() {
        mModel.queryYsyToken(RToken())
                .compose<NetListExt<MonitorTokenE>>(RxUtils.load(mRootView, this, false))
                .map<List<MonitorTokenE>>(NetListExtFunc())
                .subscribe(object : ErrorHandleSubscriber<List<MonitorTokenE>>(mErrorHandler) {
                    override fun onNext(t: List<MonitorTokenE>) {
                        tokenList = t
                    }
                })
    }

    /**
     * initLib runs after the logging and P2P settings, so the library starts with logging last set
     * to false and P2P enabled.
     */
    fun initEz(application: Application, ezappkey:String){
        EZOpenSDK.showSDKLog(true)
        EZOpenSDK.showSDKLog(false)
        EZOpenSDK.enableP2P(true)
        EZOpenSDK.initLib(application, ezappkey)
    }
}
