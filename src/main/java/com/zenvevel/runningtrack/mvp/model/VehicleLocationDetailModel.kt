/*
 * Model for the vehicle location detail screen. It runs the same device query as the data screen,
 * through a RunningApi service from the repository manager, and returns the Observable untouched.
 */
package com.zenvevel.runningtrack.mvp.model

import android.app.Application

import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.runningtrack.RunningApi
import com.zenvevel.runningtrack.mvp.contract.VehicleLocationDetailContract
import com.zenvevel.runningtrack.reponse.PavingActualDeviceE
import com.zenvevel.runningtrack.request.RPavingActualDevice
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class VehicleLocationDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    VehicleLocationDetailContract.Model {

    /**
     * Both lateinit fields are set by Dagger member injection after the constructor runs, so any
     * use before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun queryPavingActualDataDevice(r: RPavingActualDevice): Observable<NetResponse<NetListExt<PavingActualDeviceE>>> {
        // The service is fetched again for each call, and nothing is sent until the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(RunningApi::class.java).queryPavingActualDataDevice(r)
    }

    /**
     * Only forwards to BaseModel's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
