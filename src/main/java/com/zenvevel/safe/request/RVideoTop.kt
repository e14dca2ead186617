package com.zenvevel.safe.request

/**
 * Puts one camera first in the camera order.
 */
data class RVideoTop(
    val video_id: Int       //摄像头id
)
