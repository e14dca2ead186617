// Stand-in for MVPArms' IPresenter: only the members this app calls.
package com.jess.arms.mvp

interface IPresenter {
    fun onDestroy()
}
