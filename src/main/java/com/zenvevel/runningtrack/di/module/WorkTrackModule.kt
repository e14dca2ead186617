/*
 * Dagger module that supplies the work track view, taken in at construction, and binds the
 * concrete model to its contract.
 */
package com.zenvevel.runningtrack.di.module

import com.zenvevel.runningtrack.mvp.contract.WorkTrackContract
import com.zenvevel.runningtrack.mvp.model.WorkTrackModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class WorkTrackModule(private val view: WorkTrackContract.View) {
    @ActivityScope
    @Provides
    fun provideWorkTrackView(): WorkTrackContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideWorkTrackModel(model: WorkTrackModel): WorkTrackContract.Model {
        return model
    }
}
