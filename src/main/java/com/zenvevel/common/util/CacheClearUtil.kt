/*
 * Measures and empties the app's internal and external cache directories. getCacheSize walks both
 * trees recursively, sums file lengths and formats the total. clearCache deletes what is inside
 * them but keeps the directories.
 */
package com.zenvevel.common.util

import android.content.Context

import java.io.File
import java.util.Locale

/**
 * 缓存大小与清理：内部缓存目录 + 外部缓存目录
 */
object CacheClearUtil {

    fun getCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        // externalCacheDir can be null when shared storage is unavailable; getFolderSize counts
        // that as 0.
        size += getFolderSize(context.externalCacheDir)
        return formatSize(size)
    }

    fun clearCache(context: Context) {
        deleteContent(context.cacheDir)
        deleteContent(context.externalCacheDir)
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        var size = 0L
        // listFiles gives null for an unreadable directory, which then adds nothing.
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    // 只删除目录里的内容，目录本身保留
    private fun deleteContent(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    // 例如 0.0B、12.5KB、1.2MB
    fun formatSize(size: Long): String {
        val kb = size / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            // Example: 1536 bytes gives kb 1.5, which is not below 1, and mb about 0.0015, which
            // is, so the result is "1.5KB".
            kb < 1 -> String.format(Locale.US, "%.1fB", size.toDouble())
            mb < 1 -> String.format(Locale.US, "%.1fKB", kb)
            gb < 1 -> String.format(Locale.US, "%.1fMB", mb)
            else -> String.format(Locale.US, "%.1fGB", gb)
        }
    }
}
