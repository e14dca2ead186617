/*
 * A single editable row of a beam daily-progress report: it inflates beam_view_report_day_data,
 * routes every tap through onClick, and turns its fields into an UploadBeamDailyProgressInfoBody
 * through getResult. Rows sit in a parent LinearLayout given by setParentLayout; a row whose
 * imgType is 1 shows "+" and appends new rows, and those rows show "-" and remove themselves.
 * Bridge and beam-number lookups are handed to BeamDayReportActivity, which the context must be,
 * and setBridgeInfo and setBridgeNumberInfo accept a chosen BridgeProject or Component. Saved
 * records are loaded by either setAllData overload, and their ids are kept in private fields and
 * sent back by getResult. The stage dates bzTv, lmTv, jzTv, zlTv and yjTv must be picked in that
 * order, each bounded by its neighbours.
 */
package com.zenvevel.beam.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvevel.beam.R
import com.zenvevel.beam.entity.BeamDailyProgressInfo
import com.zenvevel.beam.entity.BridgeProject
import com.zenvevel.beam.entity.Component
import com.zenvevel.beam.entity.DailyInfo
import com.zenvevel.beam.entity.UploadBeamDailyProgressInfoBody
import com.zenvevel.beam.mvp.ui.activity.BeamDayReportActivity
import com.zenvevel.common.util.TimeUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.widget.DatePickerDialog

class ViewBeamReportDayData @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The value 1 makes deleteTv an add button; any other value makes it a remove button. It
     * starts at 1, so a row is an add row until setImgType says otherwise.
     */
    private var imgType = 1
    /**
     * This id and the ones below start at 0 or "" on a new row, are filled only by setAllData, and
     * go back into the upload body unchanged.
     */
    private var daily_progress_id_union = 0
    private var daily_progress_info_beam_field_union = 0
    private var daily_progress_info_construction_unit = ""
    private var daily_progress_info_qrcode = ""
    private var daily_progress_info_self_key = ""
    private var daily_progress_unit_id_union = 0
    private var wisdom_beam_daily_progress_info_id = 0
    /**
     * A value of 0 means no bridge is chosen yet, and the beamNoEt click refuses to query until
     * setBridgeInfo or the DailyInfo setAllData sets it.
     */
    var bridgeProjectId = 0

    /**
     * Holds the same value as beamNoEt text whenever setBridgeNumberInfo or the DailyInfo
     * setAllData writes it.
     */
    var bridge_component_num = ""

    /**
     * Comes from the chosen Component or the loaded DailyInfo and is passed as the last argument
     * of the upload body.
     */
    private var item_number = ""


    /**
     * Fired when beamTypeHistoryImg is tapped, with the icon as targetView and this row as view.
     * Rows added through "+" get the hosting BeamDayReportActivity as their callback.
     */
    interface TypeHistoryCallBack {
        fun onTypeHistoryCallBack(targetView: View, view: ViewBeamReportDayData)
    }

    /**
     * Must be set through setParentLayout before deleteTv is tapped; both branches of that click
     * read it, and an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mParentLayout: LinearLayout

    var typeHistoryCallBack: TypeHistoryCallBack? = null

    init {
        initView(context)
    }

    /**
     * Stores the mode and restyles deleteTv: "+" on a blue background for 1, "-" on a gray one
     * otherwise. If deleteTv cannot be found, only the field changes.
     */
    fun setImgType(imgType: Int) {
        this.imgType = imgType
        if (findViewById<TextView>(R.id.deleteTv) == null) return
        if (imgType == 1) {
            findViewById<TextView>(R.id.deleteTv).text = "+"
            findViewById<TextView>(R.id.deleteTv).background =
                resources.getDrawable(R.drawable.beam_shape_blue_bottom_radius)
        } else {
            findViewById<TextView>(R.id.deleteTv).text = "-"
            findViewById<TextView>(R.id.deleteTv).background =
                resources.getDrawable(R.drawable.beam_shape_gray_bottom_radius)
        }
    }

    fun setParentLayout(mParentLayout: LinearLayout) {
        this.mParentLayout = mParentLayout
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout;
     * each clickable child gets this as its listener, so onClick dispatches on view id.
     */
    private fun initView(context: Context) {
        View.inflate(context, R.layout.beam_view_report_day_data, this)
        findViewById<TextView>(R.id.deleteTv).setOnClickListener(this)
        findViewById<TextView>(R.id.beamTypeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.bzTv).setOnClickListener(this)
        findViewById<TextView>(R.id.lmTv).setOnClickListener(this)
        findViewById<TextView>(R.id.jzTv).setOnClickListener(this)
        findViewById<TextView>(R.id.zlTv).setOnClickListener(this)
        findViewById<TextView>(R.id.yjTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.beamTypeHistoryImg).setOnClickListener(this)
        findViewById<TextView>(R.id.bridgeEt).setOnClickListener(this)
        findViewById<TextView>(R.id.beamNoEt).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.deleteTv -> {
                // A "-" row removes itself from the shared parent layout.
                if (imgType != 1) {
                    mParentLayout.removeView(this)
                } else {
                    // The new row is wired like this one but in remove mode. The cast throws
                    // ClassCastException if the context is not a BeamDayReportActivity, and
                    // topMargin 35 is raw pixels, not dp.
                    val viewBeamReportDayData = ViewBeamReportDayData(context)
                    viewBeamReportDayData.typeHistoryCallBack = context as BeamDayReportActivity
                    viewBeamReportDayData.setParentLayout(mParentLayout)
                    viewBeamReportDayData.setImgType(2)
                    val layoutParams =
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.topMargin = 35
                    viewBeamReportDayData.layoutParams = layoutParams
                    mParentLayout.addView(viewBeamReportDayData)
                }
            }
            v.id == R.id.beamTypeTv -> {
                DialogUtil.showSinglePickDialog(context,
                    "请选择梁片类型",
                    resources.getStringArray(R.array.beam_type_array).toList(),
                    object : DialogUtil.OnItemSelectedListener {
                        override fun onItemSelected(selStr: String, position: Int) {
                            findViewById<TextView>(R.id.beamTypeTv).text = selStr
                        }
                    })
            }
            v.id == R.id.bzTv -> {
                // bzTv has no lower bound, and omitting endTime applies the default
                // TimeUtil.getCurrentTime() as its upper bound.
                showDateDialog(findViewById<TextView>(R.id.bzTv), findViewById(R.id.bzImg))
            }
            v.id == R.id.lmTv -> {
                // Each later stage needs the previous date first. Its lower bound is the previous
                // date and its upper bound is the next stage's text. When that text is empty, ""
                // is passed and the upper check is skipped rather than defaulting to the current
                // time.
                if (findViewById<TextView>(R.id.bzTv).text.isEmpty()) {
                    ToastUtil.show(context, "请先选择绑扎日期")
                    return;
                }
                showDateDialog(
                    findViewById<TextView>(R.id.lmTv), findViewById(R.id.lmImg),
                    findViewById<TextView>(R.id.bzTv).text.toString(),
                    findViewById<TextView>(R.id.jzTv).text.toString()
                )
            }
            v.id == R.id.jzTv -> {
                if (findViewById<TextView>(R.id.lmTv).text.isEmpty()) {
                    ToastUtil.show(context, "请先选择立模日期")
                    return;
                }
                showDateDialog(
                    findViewById<TextView>(R.id.jzTv), findViewById(R.id.jzImg),
                    findViewById<TextView>(R.id.lmTv).text.toString(),
                    findViewById<TextView>(R.id.zlTv).text.toString()
                )

            }
            v.id == R.id.zlTv -> {
                if (findViewById<TextView>(R.id.jzTv).text.isEmpty()) {
                    ToastUtil.show(context, "请先选择浇筑日期")
                    return;
                }
                showDateDialog(
                    findViewById<TextView>(R.id.zlTv), findViewById(R.id.zlImg),
                    findViewById<TextView>(R.id.jzTv).text.toString(),
                    findViewById<TextView>(R.id.yjTv).text.toString()
                )
            }
            // yjTv is the last stage, so endTime is omitted and the default current time becomes
            // its upper bound.
            v.id == R.id.yjTv -> {
                if (findViewById<TextView>(R.id.zlTv).text.isEmpty()) {
                    ToastUtil.show(context, "请先选择张拉日期")
                    return;
                }
                showDateDialog(
                    findViewById<TextView>(R.id.yjTv), findViewById(R.id.yjImg),
                    findViewById<TextView>(R.id.zlTv).text.toString()
                )
            }
            v.id == R.id.beamTypeHistoryImg -> {
                // With no callback set, the tap does nothing.
                typeHistoryCallBack?.let {
                    it.onTypeHistoryCallBack(
                        findViewById<ImageView>(R.id.beamTypeHistoryImg),
                        this
                    )
                }
            }
            // setBridgeInfo is the method here that takes a BridgeProject for this row.
            v.id == R.id.bridgeEt -> {
                (context as BeamDayReportActivity).queryBridge(this)
            }
            v.id == R.id.beamNoEt -> {//梁号
                // A beam number is looked up per bridge, so the lookup is blocked while
                // bridgeProjectId is still 0.
                if (bridgeProjectId == 0) {
                    ToastUtil.show(context, "请选择桥梁");
                    return
                }
                (context as BeamDayReportActivity).queryBridgeNumber(this, bridgeProjectId)
            }
        }
    }

    /**
     * Marks a stage icon as done, with the same two calls that a successful pick in showDateDialog
     * makes.
     */
    private fun setImageSelect(img: ImageView) {
        img.setImageResource(R.mipmap.icon_step_selected)
        img.setBackgroundResource(R.drawable.beam_vertical_dotted_line)
    }

    /**
     * The bounds are captured when the dialog opens, not re-read on selection. A pick is rejected
     * with beam_time_bigger when TimeUtil.bigger(startTime, date) holds, or with beam_time_smaller
     * when TimeUtil.bigger(date, endTime) holds. An empty bound skips its check, and a rejected
     * pick leaves tv and the icon unchanged.
     */
    private fun showDateDialog(
        tv: TextView,
        img: ImageView,
        startTime: String = "",
        endTime: String = TimeUtil.getCurrentTime()
    ) {
        DialogUtil.showDatePickerDialog(context, object : DatePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(ints: IntArray, strs: Array<String>, date: String) {
                if (startTime.isNotEmpty()) {
                    if (TimeUtil.bigger(startTime, date)) {
                        ToastUtil.show(context, context.getString(R.string.beam_time_bigger))
                        return
                    }
                }
                if (endTime.isNotEmpty()) {
                    if (TimeUtil.bigger(date, endTime)) {
                        ToastUtil.show(context, context.getString(R.string.beam_time_smaller))
                        return
                    }
                }
                tv.text = date
                img.setImageResource(R.mipmap.icon_step_selected)
                img.setBackgroundResource(R.drawable.beam_vertical_dotted_line)

            }
        })
    }

    /**
     * Returns null if any of bridge, beam number, type, length, strength or bzTv is empty. The
     * other four dates may go out as empty strings.
     */
    fun getResult(): UploadBeamDailyProgressInfoBody? {

        if (findViewById<TextView>(R.id.bridgeEt).text.isEmpty()) return null
        if (findViewById<TextView>(R.id.beamNoEt).text.isEmpty()) return null
        if (findViewById<TextView>(R.id.beamTypeTv).text.isEmpty()) return null
        if (findViewById<EditText>(R.id.beamLengthEt).text.isEmpty()) return null
        if (findViewById<EditText>(R.id.concreteStrengthEt).text.isEmpty()) return null
        if (findViewById<TextView>(R.id.bzTv).text.isEmpty()) return null
        return UploadBeamDailyProgressInfoBody(
            daily_progress_id_union,
            daily_progress_info_beam_field_union,
            findViewById<TextView>(R.id.bzTv).text.toString(),
            daily_progress_info_construction_unit,
            findViewById<TextView>(R.id.jzTv).text.toString(),
            findViewById<EditText>(R.id.beamLengthEt).text.toString()
                .toDoubleOrNull() ?: 0.0,
            findViewById<TextView>(R.id.lmTv).text.toString(),
            findViewById<TextView>(R.id.bridgeEt).text.toString(),
            daily_progress_info_qrcode,
            daily_progress_info_self_key,
            findViewById<TextView>(R.id.beamNoEt).text.toString(),
            findViewById<EditText>(R.id.concreteStrengthEt).text.toString(),
            findViewById<TextView>(R.id.beamTypeTv).text.toString(),
            findViewById<TextView>(R.id.yjTv).text.toString(),
            findViewById<TextView>(R.id.zlTv).text.toString(),
            wisdom_beam_daily_progress_info_id,
            daily_progress_unit_id_union,
            bridgeProjectId,
            item_number
        )
    }

    /**
     * Loads a saved DailyInfo, including the project, unit and item fields that make getResult and
     * the beam-number lookup work.
     */
    fun setAllData(data: DailyInfo) {
        daily_progress_id_union = data.daily_progress_id_union
        wisdom_beam_daily_progress_info_id = data.wisdom_beam_daily_progress_info_id
        daily_progress_info_beam_field_union = data.daily_progress_info_beam_field_union
        daily_progress_info_construction_unit = data.daily_progress_info_construction_unit
        daily_progress_info_qrcode = data.daily_progress_info_qrcode
        daily_progress_info_self_key = data.daily_progress_info_self_key

        findViewById<TextView>(R.id.bzTv).text = data.daily_progress_info_bz
        findViewById<TextView>(R.id.lmTv).text = data.daily_progress_info_lm
        findViewById<TextView>(R.id.jzTv).text = data.daily_progress_info_jz
        // The record's yf field fills yjTv.
        findViewById<TextView>(R.id.yjTv).text = data.daily_progress_info_yf
        findViewById<TextView>(R.id.zlTv).text = data.daily_progress_info_zl

        // Icons are only set for non-blank dates and never cleared, so a row that already had a
        // marked icon keeps it even if the loaded date is blank.
        if (data.daily_progress_info_bz.isNotBlank())
            setImageSelect(findViewById(R.id.bzImg))
        if (data.daily_progress_info_lm.isNotBlank())
            setImageSelect(findViewById(R.id.lmImg))
        if (data.daily_progress_info_jz.isNotBlank())
            setImageSelect(findViewById(R.id.jzImg))
        if (data.daily_progress_info_yf.isNotBlank())
            setImageSelect(findViewById(R.id.yjImg))
        if (data.daily_progress_info_zl.isNotBlank())
            setImageSelect(findViewById(R.id.zlImg))

        findViewById<TextView>(R.id.bridgeEt).text = data.daily_progress_info_name
        findViewById<TextView>(R.id.beamNoEt).text = data.daily_progress_info_serial
        findViewById<EditText>(R.id.concreteStrengthEt).setText(data.daily_progress_info_tong)
        findViewById<TextView>(R.id.beamTypeTv).text = data.daily_progress_info_type
        findViewById<EditText>(R.id.beamLengthEt).setText(data.daily_progress_info_length.toString())

        daily_progress_unit_id_union = data.daily_progress_unit_id_union
        bridgeProjectId = data.daily_progress_project_id_union
        bridge_component_num = data.daily_progress_info_serial
        item_number = data.daily_progress_item_number
    }

    /**
     * Clears beamNoEt because a beam number belongs to the previous bridge. bridge_component_num
     * and item_number keep their old values until setBridgeNumberInfo runs.
     */
    fun setBridgeInfo(bridge: BridgeProject) {
        findViewById<TextView>(R.id.bridgeEt).text = bridge.bridge_project_name
        findViewById<TextView>(R.id.beamNoEt).text = ""
        bridgeProjectId = bridge.bridge_project_id
        daily_progress_unit_id_union = bridge.bridge_project_bridge_unit_id_union
    }

    /**
     * Sets the visible beam number together with the item number that getResult sends.
     */
    fun setBridgeNumberInfo(bridge: Component) {
        findViewById<TextView>(R.id.beamNoEt).text = bridge.bridge_component_num
        bridge_component_num = bridge.bridge_component_num
        item_number = bridge.bridge_item_number
    }

    /**
     * Unlike the DailyInfo overload, this one leaves the stage icons, bridgeProjectId,
     * daily_progress_unit_id_union, bridge_component_num and item_number as they were. On a fresh
     * row, a beamNoEt tap therefore still asks for a bridge.
     */
    fun setAllData(data: BeamDailyProgressInfo) {
        daily_progress_id_union = data.daily_progress_id_union
        wisdom_beam_daily_progress_info_id = data.wisdom_beam_daily_progress_info_id
        daily_progress_info_beam_field_union = data.daily_progress_info_beam_field_union
        daily_progress_info_construction_unit = data.daily_progress_info_construction_unit
        daily_progress_info_qrcode = data.daily_progress_info_qrcode
        daily_progress_info_self_key = data.daily_progress_info_self_key


        findViewById<TextView>(R.id.bzTv).text = data.daily_progress_info_bz
        findViewById<TextView>(R.id.lmTv).text = data.daily_progress_info_lm
        findViewById<TextView>(R.id.jzTv).text = data.daily_progress_info_jz
        findViewById<TextView>(R.id.yjTv).text = data.daily_progress_info_yf
        findViewById<TextView>(R.id.zlTv).text = data.daily_progress_info_zl
        findViewById<TextView>(R.id.bridgeEt).text = data.daily_progress_info_name
        findViewById<TextView>(R.id.beamNoEt).text = data.daily_progress_info_serial
        findViewById<EditText>(R.id.concreteStrengthEt).setText(data.daily_progress_info_tong)
        findViewById<TextView>(R.id.beamTypeTv).text = data.daily_progress_info_type
        findViewById<EditText>(R.id.beamLengthEt).setText(data.daily_progress_info_length.toString())
    }


}
