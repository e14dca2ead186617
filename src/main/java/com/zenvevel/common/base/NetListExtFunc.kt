package com.zenvevel.common.base

import io.reactivex.functions.Function

/**
 * The rows of a list reply (empty when the reply has none).
 */
class NetListExtFunc<T> : Function<NetListExt<T>, List<T>> {
    override fun apply(t: NetListExt<T>): List<T> {
        return t.result ?: ArrayList()
    }
}
