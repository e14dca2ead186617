/*
 * Defines the view callbacks and model calls for the video-monitor screen, so a presenter fetches
 * data through the Model and pushes results back through the View. Each Model call takes one
 * request object and returns an RxJava Observable of a NetResponse. All but the order update wrap
 * their entities in a NetListExt.
 */
package com.zenvevel.safe.mvp.contract

import com.zenvevel.common.base.BaseListView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.safe.entity.CaptureE
import com.zenvevel.safe.entity.MonitorE
import com.zenvevel.safe.entity.MonitorTokenE
import com.zenvevel.safe.entity.VideoOrgE
import com.zenvevel.safe.entity.YsyVideoE
import com.zenvevel.safe.request.RCapture
import com.zenvevel.safe.request.RToken
import com.zenvevel.safe.request.RVideo
import com.zenvevel.safe.request.RVideoOrg
import com.zenvevel.safe.request.RVideoTop
import com.zenvevel.safe.request.RYsyVideo
import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import java.util.ArrayList

interface VideoMonitorContract {

    /**
     * Inherits its list callbacks from BaseListView and adds updates for the top position, the
     * count, monitor data and organ names.
     */
    interface View: BaseListView {
        fun updateTop(position: Int)
        fun updateCount(count: Int)
        fun updateData(data: NetListExt<MonitorE>)
        fun updateOrg(org: ArrayList<String>)
    }

    interface Model : IModel {
        fun querySafeSmartCapture(r: RCapture): Observable<NetResponse<NetListExt<CaptureE>>>
        fun updateYsyVideoOrder(r: RVideoTop): Observable<NetResponse<Any>>
        fun queryYsyVideoOrgan(r: RVideoOrg): Observable<NetResponse<NetListExt<VideoOrgE>>>
        fun queryYsyVideo(r: RVideo): Observable<NetResponse<NetListExt<MonitorE>>>
        /**
         * Overloads queryYsyVideo by request type. An RYsyVideo yields YsyVideoE entries grouped
         * by organ, while an RVideo yields flat MonitorE entries.
         */
        fun queryYsyVideo(r: RYsyVideo): Observable<NetResponse<NetListExt<YsyVideoE>>>
        fun queryYsyToken(r: RToken): Observable<NetResponse<NetListExt<MonitorTokenE>>>
    }
}
