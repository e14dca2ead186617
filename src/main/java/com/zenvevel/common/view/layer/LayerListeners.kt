package com.zenvevel.common.view.layer

import android.view.View
import com.zenvevel.common.R
import per.goweii.anylayer.Layer

/**
 * Click and dismiss listeners of DialogUtil's layers. The layer dismisses itself after each
 * click, so these only report.
 */

/** dialog_ask_layout: btnEnsure confirms, btnCancel calls the optional cancel listener. */
class AskClickListener(private val confirmListener: DialogUtil.ConfirmListener,
                       private val cancelListener: DialogUtil.ConfirmListener? = null) : Layer.OnClickListener {
    override fun onClick(layer: Layer, v: View) {
        when (v.id) {
            R.id.btnEnsure -> confirmListener.onConfirm()
            R.id.btnCancel -> cancelListener?.onConfirm()
        }
    }
}

/** dialog_version_update_layout: btnEnsure and btnForce start the update, btnCancel only closes. */
class VersionUpdateClickListener(private val onSure: () -> Unit) : Layer.OnClickListener {
    override fun onClick(layer: Layer, v: View) {
        if (v.id == R.id.btnEnsure || v.id == R.id.btnForce) onSure()
    }
}

/** dialog_agreement: btnEnsure agrees. */
class AgreeClickListener(private val onAgree: () -> Unit) : Layer.OnClickListener {
    override fun onClick(layer: Layer, v: View) {
        onAgree()
    }
}

/** Passes the success layer's dismissal on to DialogUtil's listener, if there is one. */
class SuccessDismissListener(private val dismissListener: DialogUtil.DismissListener?) : Layer.OnDismissListener {
    override fun onDismissed(layer: Layer) {
        dismissListener?.onDismissed()
    }
}
