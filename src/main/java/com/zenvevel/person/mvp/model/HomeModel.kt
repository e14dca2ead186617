/*
 * Serves as the data source for the person home screen, scoped to one activity. Each method
 * fetches the PersonApi service from the injected repository manager and returns its Observable as
 * it is, with no caching, mapping or threading added here. The presenter subscribes to these
 * streams.
 */
package com.zenvevel.person.mvp.model

import android.app.Application
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.entity.PersonE
import com.zenvevel.person.PersonApi
import com.zenvevel.person.mvp.contract.HomeContract
import com.zenvevel.person.request.ROrgan
import com.zenvevel.person.request.RPerson
import com.zenvevel.person.request.RTryEncode
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class HomeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeContract.Model {
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    /**
     * Only defers to BaseModel teardown and has no cleanup of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun queryOrganAccountCountTree(r: ROrgan): Observable<NetResponse<NetListExt<OrgEntity>>> {
        return mRepositoryManager.obtainRetrofitService(PersonApi::class.java).queryOrganAccountCountTree(r)
    }

    override fun tryEncode(): Observable<NetResponse<Any>> {
        // Builds the RTryEncode body itself, so callers pass nothing and always send default
        // request values.
        return mRepositoryManager.obtainRetrofitService(PersonApi::class.java).tryEncode(RTryEncode())
    }

    override fun queryAccount(r: RPerson): Observable<NetResponse<NetListExt<PersonE>>> {
        // Routes to the QueryOrganAccount operation, not the QueryAccount one; both accept RPerson
        // and return PersonE lists.
        return mRepositoryManager.obtainRetrofitService(PersonApi::class.java).queryOrganAccount(r)
    }
}
