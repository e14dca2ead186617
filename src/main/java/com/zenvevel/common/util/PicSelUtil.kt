/*
 * Starts the system content picker for images and reads the picked Uris back. selPicture always
 * uses REQUEST_CODE_PIC, and parseIntent ignores any result carrying another request code.
 */
package com.zenvevel.common.util

import android.app.Activity
import android.content.Intent

/**
 * 选择图片：系统图片选择器，结果在 onActivityResult 里用 parseIntent 取出
 */
object PicSelUtil {

    const val REQUEST_CODE_PIC = 1201

    /**
     * @param count 最多选择几张，大于1时允许多选
     */
    fun selPicture(activity: Activity, count: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // count is not passed on to the picker; above 1 it only switches multiple choice on.
        if (count > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(intent, REQUEST_CODE_PIC)
    }

    /**
     * 选图结果的 Uri 字符串；不是选图请求、取消或没有数据时返回 null
     */
    fun parseIntent(requestCode: Int, resultCode: Int, data: Intent?): List<String>? {
        if (requestCode != REQUEST_CODE_PIC || resultCode != Activity.RESULT_OK || data == null) return null
        val list = ArrayList<String>()
        // A multiple pick puts its Uris in clipData; a single pick may give only data.data, which
        // is used when the clip yields nothing.
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let { list.add(it.toString()) }
            }
        }
        if (list.isEmpty()) {
            data.data?.let { list.add(it.toString()) }
        }
        // An empty pick gives null, not an empty list.
        return if (list.isEmpty()) null else list
    }
}
