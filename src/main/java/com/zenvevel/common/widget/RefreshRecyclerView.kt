package com.zenvevel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvevel.common.R

/**
 * A pull-to-refresh list with paging: a SwipeRefreshLayout around a RecyclerView, plus an empty
 * view shown while the adapter has no rows.
 *
 * Flow: a pull or forceRefresh() calls OnRefreshCallBack.onRefresh(); scrolling to the end calls
 * OnLoadMoreCallBack.onLoadMore() (not while refreshing, loading, or after setNoMore()). The
 * answer comes back through notifyData(): after a refresh it replaces the rows, after a load-more
 * it appends them. loadFail() ends either without changing the rows.
 */
class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    interface OnRefreshCallBack {
        fun onRefresh()
    }

    interface OnLoadMoreCallBack {
        fun onLoadMore()
    }

    interface OnItemClickCallBack {
        fun onItemClick(position: Int)
    }

    interface OnItemChildClickCallBack {
        /** clickId: the id of the child view (registered with addOnClickListener) that was tapped. */
        fun onItemChildClick(position: Int, clickId: Int)
    }

    private val swipeRefresh: SwipeRefreshLayout
    private val recyclerView: RecyclerView
    private val emptyView: View

    private var adapter: BaseQuickAdapter<*, *>? = null
    private var refreshCallBack: OnRefreshCallBack? = null
    private var loadMoreCallBack: OnLoadMoreCallBack? = null

    /** A load-more is waiting for notifyData/loadFail, so its rows are appended. */
    private var loadingMore = false
    /** Set by setNoMore (or notifyData's isNoMore); cleared by the next refresh. */
    private var noMore = false

    init {
        View.inflate(context, R.layout.widget_refresh_recycler_view, this)
        swipeRefresh = findViewById(R.id.rrvSwipe)
        recyclerView = findViewById(R.id.rrvRecycler)
        emptyView = findViewById(R.id.rrvEmpty)
        swipeRefresh.setColorSchemeResources(R.color.color_progress_fill)
        // The RecyclerView is not SwipeRefreshLayout's direct child, so tell it when the list can
        // still scroll up (then a pull scrolls the list instead of refreshing).
        swipeRefresh.setOnChildScrollUpCallback { _, _ -> recyclerView.canScrollVertically(-1) }
        swipeRefresh.setOnRefreshListener { startRefresh() }
        swipeRefresh.isEnabled = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Also runs with dy 0 after a layout, so a first page shorter than the screen
                // asks for the next one.
                if (dy >= 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }

    /**
     * refreshEnable false (or no refreshCallBack) turns the pull gesture off; forceRefresh() still
     * works when there is a refreshCallBack. Without loadMoreCallBack there is no paging.
     */
    fun init(layoutManager: RecyclerView.LayoutManager,
             adapter: BaseQuickAdapter<*, *>,
             refreshCallBack: OnRefreshCallBack? = null,
             loadMoreCallBack: OnLoadMoreCallBack? = null,
             refreshEnable: Boolean = true,
             onItemClickCallBack: OnItemClickCallBack? = null,
             itemChildClickCallBack: OnItemChildClickCallBack? = null) {
        this.adapter = adapter
        this.refreshCallBack = refreshCallBack
        this.loadMoreCallBack = loadMoreCallBack
        swipeRefresh.isEnabled = refreshEnable && refreshCallBack != null
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        if (onItemClickCallBack != null) {
            adapter.setOnItemClickListener { _, _, position -> onItemClickCallBack.onItemClick(position) }
        }
        if (itemChildClickCallBack != null) {
            adapter.setOnItemChildClickListener { _, view, position -> itemChildClickCallBack.onItemChildClick(position, view.id) }
        }
        // A list with a refresh callback loads its first page as soon as it is set up
        if (refreshCallBack != null) forceRefresh()
    }

    /** Shows the refresh spinner and asks for the first page (onRefresh). */
    fun forceRefresh() {
        swipeRefresh.isRefreshing = true
        startRefresh()
    }

    private fun startRefresh() {
        noMore = false
        loadingMore = false
        val callBack = refreshCallBack
        if (callBack == null) {
            swipeRefresh.isRefreshing = false
            return
        }
        callBack.onRefresh()
    }

    private fun loadMore() {
        val callBack = loadMoreCallBack ?: return
        if (noMore || loadingMore || swipeRefresh.isRefreshing) return
        if ((adapter?.itemCount ?: 0) == 0) return
        loadingMore = true
        callBack.onLoadMore()
    }

    /**
     * Rows of the page just asked for: they replace the list after a refresh (or when nothing was
     * asked for) and are appended after a load-more. isNoMore true: this was the last page.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyData(list: List<*>?, isNoMore: Boolean = false) {
        val adapter = this.adapter as BaseQuickAdapter<Any?, *>? ?: return
        if (loadingMore) {
            adapter.addData(list ?: emptyList<Any?>())
        } else {
            adapter.setNewData(list as List<Any?>?)
        }
        loadingMore = false
        swipeRefresh.isRefreshing = false
        if (isNoMore) noMore = true
        updateEmptyView()
    }

    /** No further pages: scrolling to the end no longer calls onLoadMore until the next refresh. */
    fun setNoMore() {
        noMore = true
        loadingMore = false
        swipeRefresh.isRefreshing = false
    }

    /** The refresh or load-more failed: stops waiting and keeps the rows as they are. */
    fun loadFail() {
        loadingMore = false
        swipeRefresh.isRefreshing = false
        updateEmptyView()
    }

    private fun updateEmptyView() {
        emptyView.visibility = if ((adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }
}
