// Stand-in for MVPArms' BaseModel: only the members this app calls.
package com.jess.arms.mvp

import com.jess.arms.integration.IRepositoryManager

/**
 * Models reach the server through mRepositoryManager.obtainRetrofitService(Api::class.java).
 */
open class BaseModel(protected val mRepositoryManager: IRepositoryManager) : IModel {

    // Nothing is held here that needs releasing; subclasses call super.onDestroy().
    override fun onDestroy() {
    }
}
