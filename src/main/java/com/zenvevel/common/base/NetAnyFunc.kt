package com.zenvevel.common.base

import io.reactivex.functions.Function

/**
 * The first row of a list reply; an empty reply is an error.
 */
class NetAnyFunc<T> : Function<NetListExt<T>, T> {
    override fun apply(t: NetListExt<T>): T {
        return t.result?.firstOrNull() ?: throw NoSuchElementException("暂无数据")
    }
}
