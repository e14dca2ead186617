/*
 * Contract of the material home screen. The model fetches sections, material arrivals and dosage
 * warnings. Only the section list has a view callback here. The two paged lists reach the
 * fragments through lambdas passed to HomePresenter.
 */
package com.zenvevel.material.mvp.contract

import com.zenvevel.common.base.BaseView
import com.zenvevel.common.base.NetListExt
import com.zenvevel.common.base.NetResponse
import com.zenvevel.material.entity.MaterialIntoE
import com.zenvevel.material.entity.QueryMaterialWarningE
import com.zenvevel.material.entity.QueryOrganE
import com.zenvevel.material.request.RQueryMaterialInto
import com.zenvevel.material.request.RQueryMaterialWarning
import com.zenvevel.material.request.RQueryOrgan
import com.jess.arms.mvp.IModel

import io.reactivex.Observable

interface HomeContract {
    interface View : BaseView {
        /**
         * Receives a list that is never null, because the presenter turns a null result into an
         * empty list.
         */
        fun setQueryOrganSuc(list: List<QueryOrganE>)
    }

    interface Model : IModel {
        fun queryOrgan(r: RQueryOrgan): Observable<NetResponse<NetListExt<QueryOrganE>>>

        fun queryMaterialInto(r: RQueryMaterialInto): Observable<NetResponse<NetListExt<MaterialIntoE>>>

        fun queryMaterialWarning(r: RQueryMaterialWarning): Observable<NetResponse<NetListExt<QueryMaterialWarningE>>>
    }
}
