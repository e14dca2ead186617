package com.zenvevel.common.util

import com.alibaba.android.arouter.facade.Postcard

/*
 * Intent-style extras on an ARouter Postcard (NavigateUtil.newIntent(path).putExtra(...)).
 */
fun Postcard.putExtra(key: String, value: Int): Postcard = withInt(key, value)

fun Postcard.putExtra(key: String, value: Long): Postcard = withLong(key, value)

fun Postcard.putExtra(key: String, value: String?): Postcard = withString(key, value)

/**
 * default when the string is null or empty, e.g. a reading the server did not send.
 */
fun String?.defaultValue(default: String): String = if (this.isNullOrEmpty()) default else this
