package com.zenvevel.common.util

/**
 * EventBus 事件载体
 */
data class EventBusObject<T>(val value: T?)
