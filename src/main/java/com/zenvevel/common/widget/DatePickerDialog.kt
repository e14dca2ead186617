package com.zenvevel.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import com.zenvevel.common.R
import java.util.Calendar

/**
 * A bottom dialog with number wheels for year, month and day (and hour and minute when the time
 * is needed). Min and max dates bound the wheels; the confirm button reports the chosen date.
 * Dates are arrays [year, month (1-12), day, hour, minute]; shorter arrays leave the rest free.
 */
class DatePickerDialog(context: Context, private val builder: Builder) : Dialog(context) {

    interface OnDateSelectedListener {
        /**
         * ints: [year, month, day] (+ [hour, minute] when the time is needed); strs: the same
         * numbers as text, month to minute with two digits; date: "yyyy<split>MM<split>dd"
         * (+ " HH:mm").
         */
        fun onDateSelected(ints: IntArray, strs: Array<String>, date: String)
    }

    class Builder(private val context: Context) {
        internal var listener: OnDateSelectedListener? = null
        internal var preDate: IntArray? = null
        internal var maxDate: IntArray? = null
        internal var minDate: IntArray? = null
        internal var startYear = 2018
        internal var endYear = 2030
        internal var split = "-"
        internal var needTime = true

        fun setOnDateSelectedListener(listener: OnDateSelectedListener?): Builder {
            this.listener = listener
            return this
        }

        /** The date shown first; null: now. */
        fun setPreSelectedDate(preDate: IntArray?): Builder {
            this.preDate = preDate
            return this
        }

        fun setMaxDate(maxDate: IntArray?): Builder {
            this.maxDate = maxDate
            return this
        }

        fun setMinDate(minDate: IntArray?): Builder {
            this.minDate = minDate
            return this
        }

        fun setStartYear(startYear: Int): Builder {
            this.startYear = startYear
            return this
        }

        fun setEndYear(endYear: Int): Builder {
            this.endYear = endYear
            return this
        }

        /** Joins year, month and day in the reported date text. */
        fun setSplit(split: String): Builder {
            this.split = split
            return this
        }

        fun isNeedTime(needTime: Boolean): Builder {
            this.needTime = needTime
            return this
        }

        fun create() = DatePickerDialog(context, this)
    }

    /** year, month, day, hour, minute */
    private val pickers = arrayOfNulls<NumberPicker>(5)
    private val selected = IntArray(5)
    private val fieldCount get() = if (builder.needTime) 5 else 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_date_picker)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val ids = intArrayOf(R.id.npYear, R.id.npMonth, R.id.npDay, R.id.npHour, R.id.npMinute)
        for (i in ids.indices) pickers[i] = findViewById(ids[i])
        val timeVisibility = if (builder.needTime) View.VISIBLE else View.GONE
        findViewById<View>(R.id.npHour).visibility = timeVisibility
        findViewById<View>(R.id.npMinute).visibility = timeVisibility

        val now = Calendar.getInstance()
        val today = intArrayOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        for (i in 0 until 5) selected[i] = builder.preDate?.getOrNull(i) ?: today[i]
        for (i in 0 until fieldCount) {
            pickers[i]?.run {
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                setOnValueChangedListener { _, _, newVal ->
                    selected[i] = newVal
                    updateRanges()
                }
            }
        }
        updateRanges()

        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnEnsure).setOnClickListener {
            report()
            dismiss()
        }
    }

    /**
     * Each wheel's range: the natural one (years from startYear to endYear, days of the chosen
     * month), narrowed by the min/max date while all wheels before it sit on that date's values.
     * Selections outside the range move to its nearest end.
     */
    private fun updateRanges() {
        val minDate = builder.minDate
        val maxDate = builder.maxDate
        var onMin = minDate != null
        var onMax = maxDate != null
        for (i in 0 until fieldCount) {
            var low = when (i) { 0 -> builder.startYear; 1, 2 -> 1; else -> 0 }
            var high = when (i) {
                0 -> builder.endYear
                1 -> 12
                2 -> daysOfMonth(selected[0], selected[1])
                3 -> 23
                else -> 59
            }
            if (onMin && minDate != null && i < minDate.size) low = maxOf(low, minDate[i])
            if (onMax && maxDate != null && i < maxDate.size) high = minOf(high, maxDate[i])
            if (high < low) high = low
            selected[i] = selected[i].coerceIn(low, high)
            onMin = onMin && minDate != null && i < minDate.size && selected[i] == minDate[i]
            onMax = onMax && maxDate != null && i < maxDate.size && selected[i] == maxDate[i]
            pickers[i]?.run {
                // Set the bound that keeps min <= max at every step.
                if (low > maxValue) {
                    maxValue = high
                    minValue = low
                } else {
                    minValue = low
                    maxValue = high
                }
                value = selected[i]
            }
        }
    }

    private fun daysOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun report() {
        val dates = selected.copyOf(fieldCount)
        val strs = Array(fieldCount) { i -> if (i == 0) dates[0].toString() else String.format("%02d", dates[i]) }
        var date = strs[0] + builder.split + strs[1] + builder.split + strs[2]
        if (builder.needTime) date += " " + strs[3] + ":" + strs[4]
        builder.listener?.onDateSelected(dates, strs, date)
    }
}
