/*
 * Shows one news item passed in through the launch intent: header text views, the body in a web
 * view, and a list of attached files. newsIntent stores the item under the same key that initData
 * reads back, so callers should build the intent through it. Tapping a file opens a local copy if
 * one exists, or starts a download screen and remembers the tapped row. A later change_file_status
 * event refreshes that row. Dagger injection of the file adapter has to happen before initData
 * uses it.
 */
package com.zenvevel.dynamic.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.EventBusObject
import com.zenvevel.common.util.FileUtil
import com.zenvevel.common.view.mvp.ui.activity.DownloadFileActivity
import com.zenvevel.common.widget.RefreshRecyclerView
import com.zenvevel.common.widget.ScrollWebView
import com.zenvevel.dynamic.R
import com.zenvevel.dynamic.di.component.DaggerDetailsComponent
import com.zenvevel.dynamic.di.module.DetailsModule
import com.zenvevel.dynamic.entity.DynamicE
import com.zenvevel.dynamic.mvp.contract.DetailsContract
import com.zenvevel.dynamic.mvp.presenter.DetailsPresenter
import com.zenvevel.dynamic.mvp.ui.adapter.AdapterFileList
import com.jess.arms.di.component.AppComponent
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import javax.inject.Inject

import kotlinx.android.synthetic.main.dynamic_activity_details.*

import org.simple.eventbus.Subscriber

class DetailsActivity : IBaseActivity<DetailsPresenter>(), DetailsContract.View, RefreshRecyclerView.OnItemClickCallBack {
    @Inject
    lateinit var adapter: AdapterFileList
    private lateinit var agentWeb: AgentWeb
    /**
     * Row index of the last file sent to download, which changeFileStatus redraws. It starts at 0,
     * so an event before any download redraws row 0.
     */
    private var posItem = 0
    private lateinit var dynamicE: DynamicE
    private lateinit var webSettings: WebSettings

    companion object {
        /**
         * The extra key must stay identical to the one initData reads and casts back to DynamicE.
         */
        fun newsIntent(activity: Activity, dynamicE: DynamicE): Intent {
            return Intent(activity, DetailsActivity::class.java).apply {
                putExtra("dynamicE", dynamicE)
            }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module bound to this view, then
        // injects the adapter field. Without this step the lateinit adapter is unset and initData
        // throws.
        DaggerDetailsComponent
            .builder()
            .appComponent(appComponent)
            .detailsModule(DetailsModule(this))
            .build()
            .inject(this)
    }

    /**
     * Returning true asks the base class to register this activity on the event bus, which
     * changeFileStatus needs in order to receive events.
     */
    override fun useEventBus() = true

    override fun initView(savedInstanceState: Bundle?) = R.layout.dynamic_activity_details

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.dynamic_project_details)
        // A missing extra gives null, and the cast to non-null DynamicE then throws, so this
        // screen must be started with an intent shaped like newsIntent's.
        dynamicE = intent.getParcelableExtra<DynamicE>("dynamicE") as DynamicE
        tvName.text = dynamicE.news_title
        tvTime.text = dynamicE.news_time
        tvPublisher.text = dynamicE.account_name
        tvSource.text = "来源：" + dynamicE.news_from
        // A news_type of 1 means news holds a URL to load. Any other value treats news as an HTML
        // string. Both branches show webView and hide webContent.
        when (dynamicE.news_type) {
            1 -> {
                webContent.visibility = View.GONE
                webView.visibility = View.VISIBLE
                webView.webViewClient()
                webView.loadUrl(dynamicE.news)
            }
            else -> {
                webContent.visibility = View.GONE
                webView.visibility = View.VISIBLE
                webView.webViewClient()
                // With a null base URL the page gets about:blank as its base, and the string is
                // read as UTF-8 HTML.
                webView.loadDataWithBaseURL(null, dynamicE.news, "text/html", "UTF-8", null)
            }
        }
        // Wires the list to the injected adapter and to this activity as the item-click callback
        // before any data is known.
        fileList.init(LinearLayoutManager(this), adapter, null, null, false, this)
        // A null or empty file_list hides the whole attachments section. Otherwise the adapter
        // receives the list as its data.
        if (dynamicE.file_list == null || dynamicE.file_list!!.isEmpty()) {
            layoutFile.visibility = View.GONE
        } else {
            layoutFile.visibility = View.VISIBLE
            adapter.setNewData(dynamicE.file_list)
        }
    }

    private fun initAgentWeb() {
        val webView = WebView(this)
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(webContent, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_theme))
            .setWebViewClient(WebViewClient())
            .setWebChromeClient(WebChromeClient())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .interceptUnkownUrl()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .setWebView(webView)
            .createAgentWeb()
            .ready()
            .go(dynamicE.news)
    }

    private fun initWebSetting() {
        webView.clearCache(true)
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.overScrollMode = ScrollWebView.OVER_SCROLL_NEVER
        val webSettings = webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.setSupportZoom(false)
        webSettings.blockNetworkImage = false
        webSettings.domStorageEnabled = true
        webView.webChromeClient = android.webkit.WebChromeClient()
        webView.webViewClient = android.webkit.WebViewClient()
    }

    override fun onItemClick(position: Int) {
        // The position indexes the adapter's current data, which is the file_list set in initData.
        val fileE = adapter.data[position]
        if (FileUtil.hasFile(this, fileE.url)) {
            val f = FileUtil.getFilePathByUrl(this, fileE.url)
            // If the URL maps to no path, the tap does nothing.
            f?.let { FileUtil.openFile(this, it) }
        } else {
            // Saved before launching so the later status event redraws the same row.
            posItem = position
            val intent = Intent(this, DownloadFileActivity::class.java)
            intent.putExtra("fileInfo", fileE)
            launchActivity(intent)
        }
    }

    /**
     * Ignores the payload and redraws only row posItem. For example, after the file at position 2
     * is sent to download, only row 2 is refreshed to show its new status.
     */
    @Subscriber(tag = "change_file_status")
    fun changeFileStatus(value: EventBusObject<Int>) {
        adapter.notifyItemChanged(posItem)
    }
}
