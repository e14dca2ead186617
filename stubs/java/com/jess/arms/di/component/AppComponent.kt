// Stand-in for MVPArms' AppComponent: only the members this app calls.
package com.jess.arms.di.component

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * App-wide objects that the screen components (dependencies = [AppComponent::class]) provide to
 * their models and presenters. Implemented by hand in BaseApplication, not by Dagger.
 */
interface AppComponent {
    fun application(): Application

    fun appManager(): AppManager

    fun repositoryManager(): IRepositoryManager

    fun rxErrorHandler(): RxErrorHandler

    fun gson(): Gson
}
