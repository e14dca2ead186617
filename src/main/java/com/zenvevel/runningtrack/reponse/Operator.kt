package com.zenvevel.runningtrack.reponse

/**
 * <pre>
 *     @desc   : 作业人员
 * </pre>
 */
data class Operator(
    val account: String? = null,
    val account_id: Int? = null,
    val account_job: String? = null,
    val account_name: String? = null,
    val account_status: Int? = null
)
