/*
 * Activity-scoped settings Model. Each method asks the repository manager for the CommonApi
 * Retrofit service and returns that call's Observable unchanged. SettingPresenter chains
 * uploadFile and updateAccountPic in that order to change the avatar.
 */
package com.zenvevel.common.view.mvp.model

import android.app.Application

import com.zenvevel.common.CommonApi
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.mvp.contract.SettingContract
import com.zenvevel.common.view.request.RLoginOut
import com.zenvevel.common.view.request.RUpdateAccountPic
import com.zenvevel.common.view.request.RUploadFile
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class SettingModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    SettingContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Server logout for the account id inside RLoginOut; the response body is not read, only its
     * arrival.
     */
    override fun loginOut(r: RLoginOut): Observable<NetResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).loginOut(r)
    }

    /**
     * Sends the base64 file built by SettingPresenter.readFile; the server's address for the file
     * comes back as data.
     */
    override fun uploadFile(r: RUploadFile): Observable<NetResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).uploadFile(r)
    }

    /**
     * Must follow a successful uploadFile, because it needs the address that call returned.
     */
    override fun updateAccountPic(r: RUpdateAccountPic): Observable<NetResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonApi::class.java).updateAccountPic(r)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
