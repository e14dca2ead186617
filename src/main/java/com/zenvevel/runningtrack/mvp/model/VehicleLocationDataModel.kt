/*
 * Model for the vehicle location data screen. It gets a RunningApi service from the repository
 * manager and returns its device query Observable unchanged, with no scheduling or error mapping
 * applied here.
 */
package com.zenvevel.runningtrack.mvp.model

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.RunningApi
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDataContract
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class VehicleLocationDataModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    VehicleLocationDataContract.Model {

    /**
     * Dagger fills both lateinit fields by member injection after construction, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun queryPavingActualDataDevice(r: RPavingActualDevice): Observable<NetResponse<NetListExt<PavingActualDeviceE>>> {
        // The service is requested again on each call, and the request is not sent until the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(RunningApi::class.java).queryPavingActualDataDevice(r)
    }

    /**
     * Adds nothing beyond BaseModel's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
