/*
 * Maps attachment urls to files under files/download and opens them with another app. getFileName
 * turns a url into a local name, getFilePathByUrl and hasFile build on it to find or check the
 * file, and openFile shares it through a FileProvider. The same url always maps to the same path,
 * so a file downloaded there is found again later.
 */
package com.zenvevel.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.zenvevel.common.R

import java.io.File
import java.net.URLDecoder
import java.util.Locale

/**
 * 附件下载目录与打开文件
 * 下载的文件放在 files/download/ 下，文件名取自 url 的最后一段
 */
object FileUtil {

    /**
     * 下载目录（不存在时创建）
     */
    fun getDownloadDir(context: Context): File {
        val dir = File(context.filesDir, "download")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * url 最后一段（解码后）作为文件名
     */
    fun getFileName(url: String): String {
        var name = url.substringBefore('?').substringAfterLast('/')
        try {
            name = URLDecoder.decode(name, "UTF-8")
        } catch (e: Exception) {
            AppLog.e("文件名解码失败：$name")
        }
        // A url ending in "/" leaves a blank name; the hex hash of the whole url gives a name that
        // stays the same for that url.
        if (name.isBlank()) name = Integer.toHexString(url.hashCode())
        return name
    }

    /**
     * url 对应的本地文件路径；url 为空时返回 null
     */
    fun getFilePathByUrl(context: Context, url: String?): String? {
        if (url.isNullOrBlank()) return null
        // Only builds the path: getDownloadDir creates the directory, but the file itself is not
        // created.
        return File(getDownloadDir(context), getFileName(url)).absolutePath
    }

    /**
     * url 对应的文件是否已下载
     */
    fun hasFile(context: Context, url: String?): Boolean {
        val path = getFilePathByUrl(context, url) ?: return false
        val file = File(path)
        // A directory at that path does not count as downloaded.
        return file.exists() && file.isFile
    }

    /**
     * 用系统里能打开该类型的应用打开文件
     */
    fun openFile(context: Context, path: String) {
        val file = File(path)
        // Needs a FileProvider registered under the authority packageName + ".fileprovider";
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, getMimeType(file.name))
        // The read grant lets the receiving app open the content Uri; NEW_TASK lets a non-Activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show(context, R.string.setting_no_app_open_file)
        }
    }

    private fun getMimeType(name: String): String {
        val ext = name.substringAfterLast('.', "").toLowerCase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
    }
}
