// Stand-in for MVPArms' IRepositoryManager: only the members this app calls.
package com.jess.arms.integration

interface IRepositoryManager {
    /**
     * The Retrofit service for the given Api interface; one instance per interface.
     */
    fun <T> obtainRetrofitService(service: Class<T>): T
}
