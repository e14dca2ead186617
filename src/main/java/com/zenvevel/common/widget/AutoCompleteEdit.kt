/*
 * An autocomplete text field whose dropdown opens on touch with every stored suggestion and
 * narrows as the user types, keeping items that contain the typed text in any case. The view
 * passes strings to a private adapter through setNewData. The adapter keeps the full list in
 * mOriginData and the shown list in mData. Its filter reads mOriginData in performFiltering, and
 * publishResults copies the matches into mData and refreshes the dropdown. Because enoughToFilter
 * always returns true, an empty field also filters, and that yields the full list.
 */
package com.zenvevel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.zenvevel.common.R

import java.util.Locale

class AutoCompleteEdit : AppCompatAutoCompleteTextView {
    /**
     * Property initializers run before the constructor bodies, so each of the three constructors
     * below can attach this adapter.
     */
    private val adapter: AutoCompleteAdapter = AutoCompleteAdapter(context)

    constructor(context: Context) : super(context) {
        setAdapter(adapter)
        // Show all suggestions as soon as the field is touched
        setOnTouchListener { _, _ ->
            showDropDown()
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs after the dropdown is shown.
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAdapter(adapter)
        setOnTouchListener { _, _ ->
            showDropDown()
            false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle
    ) {
        setAdapter(adapter)
        setOnTouchListener { _, _ ->
            showDropDown()
            false
        }
    }

    fun setNewData(strs: List<String>){
        adapter.setNewData(strs)
    }

    /**
     * This lets filtering start with zero typed characters instead of waiting for the default
     * threshold.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    private class AutoCompleteAdapter(val mContext: Context) : BaseAdapter(), Filterable {
        private val mData = ArrayList<String>()
        private val mOriginData = ArrayList<String>()
        private var mFilter: AutoCompleteFilter? = null

        /**
         * Like addAll, this changes only the source list and notifies no one, so the dropdown
         * changes only on the next filter pass.
         */
        fun clear() {
            mOriginData.clear()
        }

        fun addAll(data: List<String>) {
            mOriginData.addAll(data)
        }

        /**
         * Both lists are replaced and the observers told, so the dropdown shows the new data
         * without waiting for a filtering pass.
         */
        fun setNewData(data: List<String>) {
            mOriginData.clear()
            mOriginData.addAll(data)
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mData.size
        }

        override fun getItem(position: Int): Any {
            return mData[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The holder is stored in the row's tag, so a recycled row reuses its TextView instead of
         * looking it up again.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            var autoHolder: AutoHolder? = null
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_auto_edit, parent, false)
                autoHolder = AutoHolder()
                autoHolder.textView = convertView.findViewById(R.id.tvContent)
                convertView.tag = autoHolder
            } else {
                autoHolder = convertView.tag as AutoHolder?
            }
            autoHolder?.run {
                textView?.text = mData[position]
            }
            return convertView!!
        }

        /**
         * The filter is created on first request and then reused.
         */
        override fun getFilter(): Filter {
            return mFilter ?: AutoCompleteFilter().also {
                mFilter = it
            }
        }

        private inner class AutoCompleteFilter : Filter() {
            override fun performFiltering(prefix: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // Null or whitespace-only input returns the whole source list, so an empty field
                // shows every suggestion.
                if (prefix == null || prefix.isBlank()) {
                    filterResults.count = mOriginData.size
                    filterResults.values = mOriginData
                } else {
                    // Both sides are lowercased and matched with contains, so typing "Ab" keeps
                    // both "cab" and "ABC".
                    val lowerCasePrefix = prefix.toString().lowercase(Locale.getDefault())
                    val localStrings: ArrayList<String> = ArrayList<String>()
                    // The loop walks a copy of mOriginData rather than the source list itself.
                    val iterator = ArrayList(mOriginData).iterator()
                    while (iterator.hasNext()) {
                        val wholeString = iterator.next()
                        if (wholeString.lowercase(Locale.getDefault()).contains(lowerCasePrefix)) {
                            localStrings.add(wholeString)
                        }
                    }
                    filterResults.count = localStrings.size
                    filterResults.values = localStrings
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Elements are copied into mData, so mData stays a separate list even when the
                // result values are mOriginData itself.
                mData.clear()
                @Suppress("UNCHECKED_CAST")
                mData.addAll(results.values as Collection<String>)
                notifyDataSetChanged()
            }
        }

        private class AutoHolder {
            var textView: TextView? = null
        }

    }
}
