/*
 * Date-picking screen that returns one day or a start–end range to the caller through setResult.
 * It reads "type" and "canAfter" from the intent, sets up the two DatePickers and checks the
 * choice on confirm. The result is a Pair of yyyy-MM-dd strings, and a single day returns the same
 * string twice.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TextView

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.ToastUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import java.util.Calendar
import java.util.Locale

/**
 * 选择日期
 * intent "type"：1 选一天，2 选起止日期（默认）；"canAfter"：能否选今天以后的日期（默认否）
 * 确定后 setResult(RESULT_OK)，"data" 为 Pair(开始, 结束)，格式 yyyy-MM-dd；选一天时两者相同
 */
class DateChooseActivity : IBaseActivity<IPresenter>() {

    /**
     * Stays a field because the confirm click reads it after initData has returned.
     */
    private var type = 2

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_date_choose

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.date_choose_title)
        // Any value other than 1, including a missing extra, gives the range mode.
        type = intent.getIntExtra("type", 2)
        val canAfter = intent.getBooleanExtra("canAfter", false)

        val dpStart = findViewById<DatePicker>(R.id.dpStart)
        val dpEnd = findViewById<DatePicker>(R.id.dpEnd)
        val today = Calendar.getInstance()
        if (!canAfter) {
            // Caps both pickers at the current moment, so future days cannot be scrolled to.
            dpStart.maxDate = today.timeInMillis
            dpEnd.maxDate = today.timeInMillis
        }
        if (type == 1) {
            findViewById<TextView>(R.id.tvStartTitle).setText(R.string.date_choose_title)
            findViewById<View>(R.id.tvEndTitle).visibility = View.GONE
            dpEnd.visibility = View.GONE
            // The end picker is hidden in single-day mode; only the start picker is used.
            dpStart.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        } else {
            // 默认本月1日至今天
            dpStart.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1)
            // Example: opened in the middle of a month, the range starts on day 1 of that month
            // and ends today.
            dpEnd.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }

        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val start = format(dpStart)
            val end = if (type == 1) start else format(dpEnd)
            // yyyy-MM-dd 的字符串顺序即日期顺序
            if (start > end) {
                ToastUtil.show(baseContext, R.string.date_start_after_end)
            } else {
                // The Pair travels as a Serializable extra; the caller reads it back under "data".
                setResult(Activity.RESULT_OK, Intent().putExtra("data", Pair(start, end)))
                finish()
            }
        }
    }

    /**
     * DatePicker months are 0-based, hence +1; for example a month of 0 and day 5 in year 2024
     * gives 2024-01-05.
     */
    private fun format(dp: DatePicker): String =
        String.format(Locale.US, "%04d-%02d-%02d", dp.year, dp.month + 1, dp.dayOfMonth)
}
