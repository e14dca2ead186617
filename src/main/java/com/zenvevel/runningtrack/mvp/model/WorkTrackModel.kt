/*
 * Model for the work track screen. It fetches the paving data list through a RunningApi service
 * obtained from the repository manager and hands back the raw Observable without scheduling or
 * unwrapping.
 */
package com.zenvevel.runningtrack.mvp.model

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.RunningApi
import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract
import com.zenvevel.runningtrack.reponse.PavingActualE
import com.zenvevel.runningtrack.request.RPavingActualList
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class WorkTrackModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    WorkTrackContract.Model {

    /**
     * Dagger fills these lateinit fields after construction, so touching them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun queryPavingActualDataList(r: RPavingActualList): Observable<NetResponse<NetListExt<PavingActualE>>> {
        // The service is obtained again per call, and the request starts only when the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(RunningApi::class.java).queryPavingActualDataList(r)
    }

    /**
     * Adds nothing beyond BaseModel's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
