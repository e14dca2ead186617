package com.zenvevel.common.view.layer

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenvevel.common.R
import com.umeng.socialize.ShareAction
import per.goweii.anylayer.Layer

/**
 * Binders for the layouts that DialogUtil shows; each fills its layout's views.
 */

/** dialog_tip_layout: the message. */
class TipDataBinder(private val content: String) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = content
    }
}

/** dialog_ask_layout: the question. */
class AskDataBinder(private val content: String) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = content
    }
}

/**
 * dialog_version_update_layout: the update notes. A forced update shows only btnForce, so the
 * dialog cannot be closed without updating; otherwise btnCancel and btnEnsure.
 */
class VersionUpdateDataBinder(private val content: String, private val force: Boolean) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = content
        layer.getView<View>(R.id.btnCancel).visibility = if (force) View.GONE else View.VISIBLE
        layer.getView<View>(R.id.btnEnsure).visibility = if (force) View.GONE else View.VISIBLE
        layer.getView<View>(R.id.btnForce).visibility = if (force) View.VISIBLE else View.GONE
    }
}

/** dialog_loading_layout: the waiting text. */
class LoadingDataBinder(private val context: Context) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = context.getString(R.string.dlg_loading)
    }
}

/** dialog_failed_layout: replaces the default failure text. */
class FailedDataBinder(private val tip: String) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = tip
    }
}

/** dialog_success_layout: replaces the default success text. */
class SuccessDataBinder(private val tip: String) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvContent).text = tip
    }
}

/** dialog_share: tvShare shares through the action and closes the dialog. */
class ShareDataBinder(private val shareAction: ShareAction) : Layer.DataBinder {
    override fun bind(layer: Layer) {
        layer.getView<View>(R.id.tvShare).setOnClickListener {
            shareAction.share()
            layer.dismiss()
        }
    }
}
