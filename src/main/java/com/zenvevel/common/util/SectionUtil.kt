/*
 * Keeps a process-wide cache of sections (OrgEntity) and shows a single-choice dialog for picking
 * one. showDialog uses the cache when it is filled; otherwise it fetches through
 * CommonRequestUtils.getSection, which fills the cache before calling back. The picked entry's
 * organ and organ_id go to the caller.
 */
package com.zenvevel.common.util

import android.app.Activity

import com.zenvevel.common.R
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.layer.DialogUtil
import com.jess.arms.mvp.IView

/**
 * 标段缓存与标段选择
 */
object SectionUtil {

    /**
     * 缓存的标段列表（CommonRequestUtils.getSection 填入）
     */
    val sectionList = ArrayList<OrgEntity>()

    fun setSections(list: List<OrgEntity>) {
        // Clears before adding, so each reply replaces the cache rather than appending to it.
        sectionList.clear()
        sectionList.addAll(list)
    }

    fun clearCache() {
        sectionList.clear()
    }

    /**
     * 选择标段：缓存为空时先请求。
     * @param showAll 列表最前加"全部"（organ_id 为 0）
     * @param organName 回调选中的标段名称和Id
     */
    fun showDialog(activity: Activity, view: IView?, showLoading: Boolean = true, showAll: Boolean = false, organName: (String, Int) -> Unit) {
        // If the request fails, getSection's callback never runs, so no dialog appears.
        if (sectionList.isEmpty()) {
            CommonRequestUtils.getSection(activity, view, showLoading) {
                // 请求后仍为空时由 showSinglePickDialog 提示暂无数据
                show(activity, showAll, organName)
            }
        } else {
            show(activity, showAll, organName)
        }
    }

    private fun show(activity: Activity, showAll: Boolean, organName: (String, Int) -> Unit) {
        val list = ArrayList<OrgEntity>()
        // The "all" row is built fresh on each show with organ_id 0 and never enters the cache.
        if (showAll) list.add(OrgEntity(0, activity.getString(R.string.setting_all_section)))
        list.addAll(sectionList)
        DialogUtil.showSinglePickDialog(activity, activity.getString(R.string.setting_select_section), list.map { it.organ },
            object : DialogUtil.OnItemSelectedListener {
                override fun onItemSelected(selStr: String, position: Int) {
                    // position indexes the local list, so with showAll row 0 is the "all" entry
                    // and real sections start at row 1.
                    organName(list[position].organ, list[position].organ_id)
                }
            })
    }
}
