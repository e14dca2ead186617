/*
 * Shows a web page in a WebView, with the "url" and "title" extras from the intent. Back first
 * goes back through the page's history and closes the screen only when there is none. The WebView
 * is destroyed when the activity is.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

/**
 * 网页：intent "url" 为地址，"title" 为标题
 */
class SysWebViewActivity : IBaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_sys_web_view

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title") ?: ""
        val webView = findViewById<WebView>(R.id.webView)
        // Enables JavaScript and DOM storage for pages that depend on them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // 页面内的链接在本页打开
        webView.webViewClient = WebViewClient()
        // With no "url" extra, the page stays blank and only the title is set.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        // Back walks the page history before the screen is closed.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super so the WebView's resources are released with the activity.
        findViewById<WebView>(R.id.webView)?.destroy()
        super.onDestroy()
    }
}
