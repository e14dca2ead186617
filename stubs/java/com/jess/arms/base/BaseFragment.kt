// Stand-in for MVPArms' BaseFragment: the same shape as BaseActivity.
package com.jess.arms.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import javax.inject.Inject

import org.simple.eventbus.EventBus

/**
 * onAttach: setupFragmentComponent (injects mPresenter); onCreateView: initView;
 * onViewCreated: initData.
 */
abstract class BaseFragment<P : IPresenter> : Fragment() {

    @Inject
    @JvmField
    var mPresenter: P? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupFragmentComponent((context.applicationContext as App).getAppComponent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        mPresenter = null
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * true: registered with EventBus between onCreate and onDestroy.
     */
    open fun useEventBus(): Boolean = true

    abstract fun setupFragmentComponent(appComponent: AppComponent)

    abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun initData(savedInstanceState: Bundle?)
}
