/*
 * Builds and shows the app's pop-ups: tip, confirm, version-update, loading, failure, success and
 * agreement dialogs, bottom sheets for single picks and sharing, anchored popups, a date picker,
 * and a plain AlertDialog wrapper. Most entry points chain one AnyLayer builder that sets the
 * layout, dim color, cancel rules, gravity and animator. That builder then hands the layout's
 * views to binder and click-listener classes defined elsewhere before calling show(). The
 * reason-input dialog instead inflates its own view and goes through showBasicCustomDialog, which
 * shows an AlertDialog and then reconfigures its window. The companion holds no fields, so each
 * call builds a new, independent dialog that shares nothing with earlier ones.
 */
package com.zenvevel.common.view.layer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.zenvevel.common.R
import com.zenvevel.common.config.Constans
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.mvp.ui.activity.SysWebViewActivity
import com.zenvevel.common.widget.DatePickerDialog
import com.zenvevel.common.widget.singlepickview.AdapterSinglePick
import com.zenvevel.common.widget.singlepickview.SinglePickE
import com.umeng.socialize.ShareAction
import per.goweii.anylayer.Align
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * The class has no instance members; every helper lives in the companion and is called as
 * DialogUtil.showX(...).
 */
class DialogUtil {

    companion object {
        /**
         * Outside taps and the back key are both ignored, so pressing btnCancel is the only way to
         * close this tip.
         */
        fun showDialog(context: Context, content: String) {
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_tip_layout)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .contentAnimator(getUnifyAnimator())
                    .onClickToDismiss(R.id.btnCancel)
                    .bindData(TipDataBinder(content))
                    .show()
        }

        /**
         * With the defaults the popup is placed vertically, centered horizontally and below
         * targetView. Unlike the dialogs, an outside tap or the back key closes it. The optional
         * listener goes to onClickToDismiss with no view ids, and may be null.
         */
        fun showPopupDialog(targetView: View, contentViewId: Int, dataBinder: Layer.DataBinder, onClickListener: Layer.OnClickListener ?= null, direction: Align.Direction = Align.Direction.VERTICAL, horizontal: Align.Horizontal = Align.Horizontal.CENTER, vertical: Align.Vertical = Align.Vertical.BELOW, isInside: Boolean = true) {
            AnyLayer.popup(targetView)
                    .direction(direction)
                    .horizontal(horizontal)
                    .vertical(vertical)
                    .inside(isInside)
                    .contentView(contentViewId)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnimator(getUnifyAnimator())
                    .onClickToDismiss(onClickListener)
                    .bindData(dataBinder)
                    .show()
        }

        /**
         * Both btnCancel and btnEnsure dismiss the layer, and their clicks reach AskClickListener
         * along with both listeners. cancelListener may be null. With outside taps and back
         * disabled, a button press is the only exit.
         */
        fun showDialog(context: Context, content: String, confirmListener: ConfirmListener, cancelListener: ConfirmListener ?= null) {
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_ask_layout)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .contentAnimator(getUnifyAnimator())
                    .onClickToDismiss(AskClickListener(confirmListener, cancelListener), R.id.btnCancel, R.id.btnEnsure)
                    .bindData(AskDataBinder(content))
                    .show()
        }

        /**
         * Three views close this dialog: btnCancel, btnEnsure and btnForce. onSure reaches only
         * VersionUpdateClickListener, and force reaches only VersionUpdateDataBinder together with
         * the text.
         */
        @SuppressLint("CheckResult")
        fun showVersionUpdate(context: Context, content: String, force: Boolean, onSure: () -> Unit) {
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_version_update_layout)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .contentAnimator(getUnifyAnimator())
                    .onClickToDismiss(VersionUpdateClickListener(onSure), R.id.btnCancel, R.id.btnEnsure, R.id.btnForce)
                    .bindData(VersionUpdateDataBinder(content, force))
                    .show()
        }

        /**
         * No dim color or animator is set here. Back closes the spinner but outside taps do not.
         * The returned Layer is the caller's handle for dismissing it when the work finishes.
         */
        fun showLoading(context: Context): Layer {
            val layer = AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_loading_layout)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(true)
                    .gravity(Gravity.CENTER)
                    .bindData(LoadingDataBinder(context))
            // show() is called on the kept builder result so that this same Layer object can be
            // returned.
            layer.show()
            return layer
        }

        /**
         * Resolves the string resource and delegates. A null id stays null, so the dialog opens
         * with no bound text.
         */
        fun showFailed(context: Context, @StringRes  tip: Int ?= null) =
                showFailed(context, tip?.let { context.resources.getString(it) })

        fun showFailed(context: Context, tip: String ?= null) {
            val layer = AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_failed_layout)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .gravity(Gravity.CENTER)
            // The binder is attached only for non-blank text. Null, "" or "   " leave whatever the
            // layout itself shows.
            if (!tip.isNullOrBlank()) layer.bindData(FailedDataBinder(tip))
            layer.show()
        }

        /**
         * Resolves the resource id to text (null stays null) and delegates to the String overload.
         */
        fun showSuccess(context: Context, dismissListener: DismissListener ?= null, @StringRes tip: Int ?= null) =
                showSuccess(context, dismissListener, tip?.let { context.resources.getString(it) })

        /**
         * Unlike the other helpers this one never calls show(); the caller must call show() on the
         * returned Layer. Outside taps and back are disabled and no view id is registered to
         * dismiss it. The nullable dismissListener is wrapped in SuccessDismissListener and
         * attached as the dismiss listener.
         */
        fun showSuccess(context: Context, dismissListener: DismissListener ?= null, tip: String ?= null): Layer {
            val layer = AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_success_layout)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .onDismissListener(SuccessDismissListener(dismissListener))
            // Same blank rule as showFailed: only non-blank text gets a binder.
            if (!tip.isNullOrBlank()) {
                layer.bindData(SuccessDataBinder(tip))
            }
            return layer
        }

        /**
         * Each string is wrapped in a SinglePickE in list order, so ["A", "B"] becomes two entries
         * in that order. A fresh adapter is made per call and handed to the binder with the title,
         * context, listener and entries.
         */
        fun showSinglePickDialog(context: Context, title: String, list: List<String>, listener: OnItemSelectedListener) {
            val dataList = mutableListOf<SinglePickE>()
            if (list.isEmpty()) {
                // An empty list only shows a toast and returns, so no sheet opens and the listener
                // never fires.
                ToastUtil.show(context, context.getString(R.string.default_no_data));return
            } else {
                list.forEach { dataList.add(SinglePickE(it)) }
            }
            val adapter = AdapterSinglePick()
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_single_pick)
                    .gravity(Gravity.BOTTOM)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnimator(getUnifyAnimatorBottom())
                    .bindData(SinglePickDataBinder(title, context, listener, adapter, dataList))
                    .onClickToDismiss(R.id.btnCancel)
                    .show()
        }

        /**
         * The title defaults to a string resource. The layout is inflated with no parent so it can
         * later become the window's whole content in setBasicDialogWindow.
         */
        fun showEditReasonDialog(context: Context, title: String = context.getString(R.string.please_input_approval_fail_reason), listener: OnDetermineListener) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_reason, null, false)
            // Both buttons are looked up on the inflated view itself; the click handlers below are
            // attached after the dialog is already showing.
            val btnDetermine = view.findViewById<View>(R.id.btnDetermine)
            val btnCancel = view.findViewById<View>(R.id.btnCancel)
            // Passing false means outside taps do not cancel, while isCancelable keeps its default
            // of true, so back still closes the dialog.
            val dialog = showBasicCustomDialog(context, view, false)
            // Blank input only shows a toast and the dialog stays open for a reason. The listener only
            // ever receives non-blank text, and then the dialog closes.
            btnDetermine.setOnClickListener {
                // The text is read at click time, so it reflects whatever the user has typed by
                // then.
                val content = view.findViewById<EditText>(R.id.etContent)?.text.toString()
                if (content.isBlank()){
                    ToastUtil.show(context, context.getString(R.string.please_input_reason))
                } else {
                    listener.onDetermine(content)
                    dialog.dismiss()
                }
            }
            // Cancel closes the dialog without calling the listener.
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Forwards every argument to DatePickerDialog.Builder unchanged, including null preDate,
         * maxDate and minDate. The split string defaults to "-" and needTime defaults to true.
         */
        fun showDatePickerDialog(context: Context, listener: DatePickerDialog.OnDateSelectedListener, split: String = "-", preDate: IntArray? = null, maxDate: IntArray? = null, minDate: IntArray? = null, startYear: Int = 2018, endYear: Int = 2030, needTime: Boolean = true) {
            DatePickerDialog.Builder(context)
                    .setOnDateSelectedListener(listener)
                    .setPreSelectedDate(preDate)
                    .setMaxDate(maxDate)
                    .setMinDate(minDate)
                    .setStartYear(startYear)
                    .setEndYear(endYear)
                    .setSplit(split)
                    .isNeedTime(needTime)
                    .create()
                    .show()
        }

        /**
         * The defaults mirror the tip dialog: dim background, no outside or back cancel, centered,
         * and btnCancel as the single dismiss id. The default animator is evaluated per call, so
         * each dialog gets its own UnifyAnimator.
         */
        fun showCustomDialog(context: Context, layoutId: Int, dataBinder: Layer.DataBinder, @ColorRes backgroundColorRes: Int = R.color.color_dialog_background, cancelableOnTouchOutside: Boolean = false, cancelableOnClickKeyBack: Boolean = false, gravity: Int = Gravity.CENTER, contentAnimator: Layer.AnimatorCreator = getUnifyAnimator(), @IdRes dismissIds: Int = R.id.btnCancel) {
            AnyLayer.dialog(context)
                    .contentView(layoutId)
                    .backgroundColorRes(backgroundColorRes)
                    .cancelableOnTouchOutside(cancelableOnTouchOutside)
                    .cancelableOnClickKeyBack(cancelableOnClickKeyBack)
                    .gravity(gravity)
                    .contentAnimator(contentAnimator)
                    .onClickToDismiss(dismissIds)
                    .bindData(dataBinder)
                    .show()
        }

        /**
         * @Description: 默认动画效果
         */
        fun getUnifyAnimator(): Layer.AnimatorCreator = UnifyAnimator()

        /**
         * @Description: 默认动画效果
         */
        fun getUnifyAnimatorBottom(): Layer.AnimatorCreator = UnifyAnimatorBottom()

        /**
         * Slides up from the bottom with the bottom animator. Outside taps, back and cancelTv all
         * close it, and the ShareAction is passed untouched to ShareDataBinder.
         */
        fun showShareDialog(context: Context, shareAction: ShareAction) {
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_share)
                    .gravity(Gravity.BOTTOM)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(true)
                    .cancelableOnClickKeyBack(true)
                    .contentAnimator(getUnifyAnimatorBottom())
                    .bindData(ShareDataBinder(shareAction))
                    .onClickToDismiss(R.id.cancelTv)
                    .show()
        }

        /**
         * Outside taps and back are disabled. btnEnsure dismisses and goes through
         * AgreeClickListener with onAgree. btnCancel is not in the dismiss list; the binder below
         * handles it in two steps.
         */
        fun showAgreementDialog(context: Context, onAgree: () -> Unit, onDisAgree: () -> Unit) {
            AnyLayer.dialog(context)
                    .contentView(R.layout.dialog_agreement)
                    .backgroundColorRes(R.color.color_dialog_background)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .contentAnimator(getUnifyAnimator())
                    .bindData { layer ->
                        val tvTitle = layer.getView<TextView>(R.id.tvTitle)
                        val tvContent = layer.getView<TextView>(R.id.tvContent)
                        val btnCancel = layer.getView<TextView>(R.id.btnCancel)
                        val btnEnsure = layer.getView<TextView>(R.id.btnEnsure)
                        val tvAgreement = layer.getView<TextView>(R.id.tvAgreement)
                        tvContent.setText(R.string.agreement_content)

                        // Without LinkMovementMethod the ClickableSpans set by getStr would draw
                        // but never receive taps.
                        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                        // The tip is four strings joined; getStr then finds the two protocol
                        // strings inside this joined text.
                        tvAgreement.text = getStr(context, context.getString(R.string.agreement_read_tip) + context.getString(R.string.user_protocol_2) + context.getString(R.string.and) + context.getString(R.string.user_protocol_3))

                        // tvContent.isSelected serves as the step flag. The first press hides the
                        // title, swaps in the disagree text and new button labels, and sets the
                        // flag. Only a second press calls onDisAgree and dismisses. btnEnsure
                        // still agrees in either step.
                        btnCancel.setOnClickListener {
                            if (!tvContent.isSelected) {
                                tvTitle.visibility = View.GONE
                                tvContent.text = context.getText(R.string.agreement_disagree_tip)
                                btnCancel.text = context.getText(R.string.agreement_disagree_quit)
                                btnEnsure.text = context.getText(R.string.agreement_agree_continue)
                                tvContent.isSelected = true
                            } else {
                                onDisAgree()
                                layer.dismiss()
                            }
                        }
                    }
                    .onClickToDismiss(AgreeClickListener(onAgree), R.id.btnEnsure)
                    .show()
        }

        /**
         * Each link's start comes from indexOf, which finds the first occurrence, and its end is
         * start plus the string's length. For example, if the joined text is 30 characters and a
         * 6-character protocol name starts at index 24, its span covers indices 24 up to 30. Both
         * links are plain blue and open SysWebViewActivity with "url" and "title" extras.
         */
        private fun getStr(context: Context, str: String): SpannableString {
            val parIIStartIndex = str.indexOf(context.getString(R.string.user_protocol_3))
            val parIIEndIndex = parIIStartIndex + context.getString(R.string.user_protocol_3).length
            val parIStartIndex = str.indexOf(context.getString(R.string.user_protocol_2))
            val parIEndIndex = parIStartIndex + context.getString(R.string.user_protocol_2).length
            val spannableString = SpannableString(str)
            // The user_protocol_3 link opens Constans.REGISTER_PROTOCOL titled with
            // user_protocol_5.
            val parII = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(Intent(context, SysWebViewActivity::class.java)
                            .putExtra("url", Constans.REGISTER_PROTOCOL)
                            .putExtra("title", context.getString(R.string.user_protocol_5)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super runs first so the lines after it override the default ClickableSpan
                    // underline and link color.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color =  Color.BLUE
                }
            }
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at
            // its end.
            spannableString.setSpan(parII, parIIStartIndex, parIIEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The user_protocol_2 link opens Constans.USER_AGREEMENT titled with user_protocol_4.
            val parI = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(Intent(context, SysWebViewActivity::class.java)
                            .putExtra("url", Constans.USER_AGREEMENT)
                            .putExtra("title", context.getString(R.string.user_protocol_4)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color =  Color.BLUE
                }
            }
            spannableString.setSpan(parI, parIStartIndex, parIEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        /**
         * bgAlpha sets the dim behind the window, and ownAlpha sets the window's own opacity.
         */
        fun showBasicCustomDialog(context: Context, view: View, isCanceledOnTouchOutside: Boolean = true, isCancelable: Boolean = true, width: Int = WindowManager.LayoutParams.MATCH_PARENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT, gravity: Int = Gravity.BOTTOM, ownAlpha: Float = 1f, bgAlpha: Float = 0.5f, animationStyle: Int = R.style.DialogAnimalBottom): AlertDialog {
            // The defaults give a full-width, content-height window at the bottom, fully opaque,
            // over a half-strength dim. Cancel rules and window settings are applied after show(),
            // so they act on the live dialog.
            val builder = AlertDialog.Builder(context, R.style.DialogStyle)
            builder.create()
            val dialog = builder.show()
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            setBasicDialogWindow(context, dialog, view, width, height, gravity, ownAlpha, bgAlpha, animationStyle)
            return dialog
        }

        private fun setBasicDialogWindow(context: Context, dialog: AlertDialog, view: View, width: Int = WindowManager.LayoutParams.MATCH_PARENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT, gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, ownAlpha: Float = 1f, bgAlpha: Float = 0.5f, animationStyle: Int = R.style.DialogAnimalBottom) {
            // The window exists once show() has run, which is why this runs after show().
            val window = dialog.window!!
            // A transparent window background means only the custom view's own background is
            // drawn, without the dialog's default frame.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are edited on a copy and only take effect when assigned back to
            // window.attributes below. dimAmount runs from 0 (no dim) to 1 (fully dark), and alpha
            // likewise from transparent to opaque.
            val params = window.attributes
            params.width = width
            params.height = height
            params.gravity = gravity
            params.alpha = ownAlpha
            params.dimAmount = bgAlpha
            window.setWindowAnimations(animationStyle)
            window.attributes = params
            // Replacing the window content after show() swaps the AlertDialog's own layout for the
            // caller's view.
            window.setContentView(view)
            // Clearing these flags lets an EditText inside the custom view take focus and raise
            // the soft keyboard, which the reason dialog depends on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /**
     * Wrapped by SuccessDismissListener for the success dialog.
     */
    interface DismissListener {
        fun onDismissed()
    }

    /**
     * Used both for the confirm and the optional cancel callback of the ask dialog.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Receives the picked string and its position from the single-pick sheet.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(selStr: String, position: Int)
    }

    /**
     * Receives the typed reason, which showEditReasonDialog passes only when it is non-blank.
     */
    interface OnDetermineListener {
        fun onDetermine(content: String)
    }

}
