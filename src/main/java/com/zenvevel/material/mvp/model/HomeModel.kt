/*
 * Material data access: each method passes its request to the MaterialApi Retrofit service and
 * returns that call's result unchanged.
 */
package com.zenvevel.material.mvp.model

import com.zenvevel.material.MaterialApi
import com.zenvevel.material.mvp.contract.HomeContract
import com.zenvevel.material.request.RQueryMaterialInto
import com.zenvevel.material.request.RQueryMaterialWarning
import com.zenvevel.material.request.RQueryOrgan
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class HomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {

    private fun api() = mRepositoryManager.obtainRetrofitService(MaterialApi::class.java)

    /**
     * The return types are inferred from MaterialApi. They must stay compatible with the
     * Observable types that HomeContract.Model declares, or this class stops compiling.
     */
    override fun queryOrgan(r: RQueryOrgan) = api().queryOrgan(r)

    override fun queryMaterialInto(r: RQueryMaterialInto) = api().queryMaterialManagementApproachCount(r)

    override fun queryMaterialWarning(r: RQueryMaterialWarning) = api().queryMaterialManagementDosageWarning(r)
}
