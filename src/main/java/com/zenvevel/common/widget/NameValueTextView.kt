/*
 * A row view that inflates a name and value layout into itself. It offers chained setters for the
 * name text, the value text, the value color and the top margin. Each setter finds its child by id
 * on every call and returns this view.
 */
package com.zenvevel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvevel.common.R
import com.zenvevel.common.expand.setMarginTop

import me.jessyan.autosize.utils.AutoSizeUtils

class NameValueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs,defStyleAttr){
    init {
        View.inflate(context, R.layout.name_value_textview, this)
    }

    fun textName(name: CharSequence): NameValueTextView {
        findViewById<TextView>(R.id.tvName).text =name
        return this
    }
    fun textValue(value: CharSequence): NameValueTextView {
        findViewById<TextView>(R.id.tvValue).text = value
        return this
    }
    /**
     * The argument is a color resource id that ContextCompat resolves, not a raw ARGB value.
     */
    fun valueColor(color: Int): NameValueTextView {
        findViewById<TextView>(R.id.tvValue).setTextColor(ContextCompat.getColor(context,color))
        return this
    }

    /**
     * The value is in mm and is converted to px by AutoSizeUtils. It is applied to the inner llNV
     * layout, not to this view.
     */
    fun marginTop( marginTop: Float): NameValueTextView {
        findViewById<LinearLayout>(R.id.llNV).setMarginTop(AutoSizeUtils.mm2px(context,marginTop))
        return this
    }
}
