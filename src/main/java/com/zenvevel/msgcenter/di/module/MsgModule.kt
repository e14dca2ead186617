/*
 * Provides the message list view passed in by MsgActivity and binds MsgContract.Model to MsgModel,
 * which Dagger builds through its injected constructor.
 */
package com.zenvevel.msgcenter.di.module

import com.zenvevel.msgcenter.mvp.contract.MsgContract
import com.zenvevel.msgcenter.mvp.model.MsgModel
import com.jess.arms.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class MsgModule(private val view: MsgContract.View) {
    @ActivityScope
    @Provides
    fun provideMsgView(): MsgContract.View {
        return this.view
    }

    /**
     * Lets MsgPresenter depend only on the interface.
     */
    @ActivityScope
    @Provides
    fun provideMsgModel(model: MsgModel): MsgContract.Model {
        return model
    }
}
