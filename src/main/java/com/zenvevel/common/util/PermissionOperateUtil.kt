/*
 * Decides which modules the logged-in user may act on by reading the permission list of the LoginE
 * cached as device data "user". Both queryPermission overloads answer at once through their
 * callback rather than returning a value. A module is allowed when some permission entry has
 * module_eng equal to the enum constant's name and an action containing the Action's value.
 */
package com.zenvevel.common.util

import android.content.Context

import com.zenvevel.common.view.entity.LoginE
import com.jess.arms.utils.DataHelper

/**
 * 模块操作权限，依据登录用户（DataHelper "user"）的 permission 列表
 */
object PermissionOperateUtil {

    /**
     * 模块英文名，与 PermissionE.module_eng 一致
     */
    enum class ModuleParentEng {
        MaterialManagementApproachCount,    //材料进场统计
        MaterialManagementDosageWarning,    //材料用量预警
        SafeSmartCapture                    //智能抓拍
    }

    /**
     * 操作，value 与 PermissionE.action 中的值一致
     */
    enum class Action(val value: String) {
        QUERY("query"),
        ADD("add"),
        UPDATE("update"),
        DELETE("delete")
    }

    /**
     * 返回 modules 中有 action 权限的模块，按传入顺序
     */
    fun queryPermission(context: Context, modules: Array<ModuleParentEng>, action: Action, callback: (List<ModuleParentEng>) -> Unit) {
        // filter keeps the order of modules, and an empty array gives an empty list.
        callback(modules.filter { hasPermission(context, it, action) })
    }

    /**
     * 单个模块是否有 action 权限
     */
    fun queryPermission(context: Context, module: ModuleParentEng, action: Action, callback: (Boolean) -> Unit) {
        callback(hasPermission(context, module, action))
    }

    private fun hasPermission(context: Context, module: ModuleParentEng, action: Action): Boolean {
        val user = DataHelper.getDeviceData(context, "user") as LoginE? ?: return false
        // The name comparison is case-sensitive; with no cached user or a null permission list
        // every check is false.
        return user.permission.orEmpty().any { it.module_eng == module.name && it.action.contains(action.value) }
    }
}
