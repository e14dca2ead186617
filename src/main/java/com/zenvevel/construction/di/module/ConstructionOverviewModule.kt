/*
 * Supplies the activity-scoped bindings the presenter's constructor needs. These are the view
 * instance handed to this module's constructor, and ConstructionOverviewModel, built through its
 * @Inject constructor and bound to the Model interface.
 */
package com.zenvevel.construction.di.module

import com.zenvevel.construction.mvp.contract.ConstructionOverviewContract
import com.zenvevel.construction.mvp.model.ConstructionOverviewModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ConstructionOverviewModule(private val view: ConstructionOverviewContract.View) {
    @ActivityScope
    @Provides
    fun provideConstructionOverviewView(): ConstructionOverviewContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideConstructionOverviewModel(model: ConstructionOverviewModel): ConstructionOverviewContract.Model {
        return model
    }
}
