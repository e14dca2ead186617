package com.zenvevel.common.view.entity

import java.io.Serializable

/**
 * 登录用户，登录后以 DataHelper.saveDeviceData(context, "user", loginE) 保存
 */
data class LoginE(
    var account_id: Int = 0,              //用户Id
    var account: String? = null,          //账号（手机号）
    var account_name: String? = null,     //姓名
    var organ: String? = null,            //所属机构
    var organ_id: Int = 0,                //机构Id
    var account_type: Int = 0,            //账号类型
    var url: String? = null,              //头像地址
    var permission: List<PermissionE>? = null  //模块权限
) : Serializable

/**
 * 模块权限，例如 {"module_eng":"SafeSmartCapture","action":["query"]}
 */
data class PermissionE(
    val module_eng: String = "",
    val action: List<String> = listOf()
) : Serializable
