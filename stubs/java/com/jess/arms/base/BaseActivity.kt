// Stand-in for MVPArms' BaseActivity: only the members this app calls.
package com.jess.arms.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeCompat

import org.simple.eventbus.EventBus

/**
 * onCreate: setupActivityComponent (the screen's Dagger component injects mPresenter), then the
 * layout from initView, then initData.
 */
abstract class BaseActivity<P : IPresenter> : AppCompatActivity() {

    @Inject
    @JvmField
    var mPresenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivityComponent((application as App).getAppComponent())
        if (useEventBus()) EventBus.getDefault().register(this)
        val layoutResID = initView(savedInstanceState)
        if (layoutResID != 0) setContentView(layoutResID)
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels the presenter's requests before the window goes away.
        mPresenter?.onDestroy()
        mPresenter = null
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Screens sized on the 750 px wide design (see AutoSizeCompat); a screen that returns false
     * keeps the resources as they are (or adapts them itself).
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (useAutoSize()) AutoSizeCompat.autoConvertDensity(resources, DESIGN_WIDTH, true)
        return resources
    }

    open fun useAutoSize(): Boolean = true

    /**
     * true: the activity is registered with EventBus between onCreate and onDestroy, so its
     * @Subscriber methods receive posts.
     */
    open fun useEventBus(): Boolean = true

    /**
     * true when the screen hosts fragments; BaseFragment sets itself up, so nothing else is needed.
     */
    open fun useFragment(): Boolean = true

    abstract fun setupActivityComponent(appComponent: AppComponent)

    /**
     * The layout id to show (0: none).
     */
    abstract fun initView(savedInstanceState: Bundle?): Int

    abstract fun initData(savedInstanceState: Bundle?)

    open fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    open fun launchActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    companion object {
        private const val DESIGN_WIDTH = 750f
    }
}
