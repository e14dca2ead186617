package com.zenvevel.common.view.layer

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvevel.common.R
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.widget.singlepickview.AdapterSinglePick
import com.zenvevel.common.widget.singlepickview.SinglePickE
import per.goweii.anylayer.Layer

/**
 * dialog_single_pick: lists data; a row tap selects it (selPosition keeps the choice); btnEnsure
 * reports the selected row and closes, or toasts while nothing is selected. btnCancel is wired by
 * DialogUtil.
 */
class SinglePickDataBinder(private val title: String,
                           private val context: Context,
                           private val listener: DialogUtil.OnItemSelectedListener,
                           private val adapter: AdapterSinglePick,
                           private val data: List<SinglePickE>) : Layer.DataBinder {

    // The selected position survives between clicks; -1 marks that no item is selected yet.
    private var selPosition = -1

    override fun bind(layer: Layer) {
        layer.getView<TextView>(R.id.tvTitle).text = title
        val rvPick = layer.getView<RecyclerView>(R.id.rvPick)
        rvPick.layoutManager = LinearLayoutManager(context)
        rvPick.adapter = adapter
        adapter.setNewData(data)
        adapter.setOnItemClickListener { _, _, position ->
            // Only one row is selected at a time
            data.getOrNull(selPosition)?.selected = false
            data[position].selected = true
            selPosition = position
            adapter.notifyDataSetChanged()
        }
        layer.getView<View>(R.id.btnEnsure).setOnClickListener {
            val position = selPosition
            val item = data.getOrNull(position)
            if (item == null) {
                ToastUtil.show(context, context.getString(R.string.dlg_please_select))
            } else {
                listener.onItemSelected(item.name, position)
                layer.dismiss()
            }
        }
    }
}
