package com.zenvevel.common.config

/**
 * App settings. The GD360 server address comes from the system property "gd360.url" (ends with
 * "/"), read each time it is used.
 */
object Constans {

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("gd360.url") ?: "http://localhost:8360/"

    // 用户协议
    @JvmStatic
    val USER_AGREEMENT: String
        get() = baseUrl + "agreement.html"

    // 隐私政策
    @JvmStatic
    val REGISTER_PROTOCOL: String
        get() = baseUrl + "privacy.html"

    // 登录后的首页
    const val homePage = "/construction/ConstructionOverviewActivity"

    // 账号类型，登录时取自 LoginE.account_type
    @JvmStatic
    var accountType: Int = 0
}
