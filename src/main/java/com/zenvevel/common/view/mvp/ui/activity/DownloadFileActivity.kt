/*
 * Downloads the attachment described by the "fileInfo" FileE to the local path FileUtil derives
 * from its url. A background thread streams the body into a ".tmp" file, posts progress to the UI
 * thread and renames the file into place only when complete. Success posts EventBus
 * "change_file_status" and closes the screen; failure toasts and closes. onDestroy sets the shared
 * stopped flag, which ends the copy loop, and the partial file is then removed.
 */
package com.zenvevel.common.view.mvp.ui.activity

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import com.zenvevel.common.R
import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.config.Constans
import com.zenvevel.common.util.AppLog
import com.zenvevel.common.util.EventBusObject
import com.zenvevel.common.util.FileUtil
import com.zenvevel.common.util.ToastUtil
import com.zenvevel.common.view.entity.FileE
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import java.io.File

import okhttp3.OkHttpClient
import okhttp3.Request

import org.simple.eventbus.EventBus

/**
 * 下载附件：intent "fileInfo" 为 FileE，下载到 FileUtil 的下载目录，
 * 完成后发出 EventBus "change_file_status" 并关闭
 */
class DownloadFileActivity : IBaseActivity<IPresenter>() {

    @Volatile
    private var stopped = false

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_download_file

    override fun initData(savedInstanceState: Bundle?) {
        setTitle(R.string.download_title)
        val fileE = intent.getSerializableExtra("fileInfo") as FileE?
        val url = fileE?.url
        val path = FileUtil.getFilePathByUrl(this, url)
        // A missing FileE, url or local path ends the screen at once; no thread is started.
        if (url == null || path == null) {
            ToastUtil.show(baseContext, R.string.download_fail)
            finish()
            return
        }
        // Falls back to the last segment of the local path when the FileE has no name.
        findViewById<TextView>(R.id.tvName).text = fileE?.name ?: File(path).name
        // 相对地址按服务器地址补全
        val fullUrl = if (url.startsWith("http")) url else Constans.baseUrl + url.trimStart('/')
        // execute below blocks, so the download runs off the main thread.
        Thread { download(fullUrl, File(path)) }.start()
    }

    private fun download(url: String, target: File) {
        // 先写临时文件，完整下载后再改名，避免半截文件被当成已下载
        val temp = File(target.parentFile, target.name + ".tmp")
        try {
            // A fresh client per download, with OkHttp's default settings.
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            response.use {
                val body = it.body()
                // A non-2xx status or missing body is thrown into the catch below, which removes
                // the temp file and shows the failure toast.
                if (!it.isSuccessful || body == null) throw RuntimeException("HTTP " + it.code())
                // OkHttp reports -1 when the length is unknown; progress is then not shown until
                // the final 100.
                val total = body.contentLength()
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        // stopped is checked before each 8 KB chunk, so leaving the screen ends
                        // the copy within one read.
                        while (!stopped) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // Counted in Long before division to avoid overflow; example: 4096 of
                            // 8192 bytes gives 4096*100/8192 = 50.
                            if (total > 0) showProgress((read * 100 / total).toInt())
                        }
                    }
                }
            }
            // A stopped download discards the partial temp file and posts no event.
            if (stopped) {
                temp.delete()
                return
            }
            // Clears an older copy first, since renameTo may fail when the target exists.
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw RuntimeException("rename failed")
            runOnUiThread {
                showProgress(100)
                EventBus.getDefault().post(EventBusObject(1), "change_file_status")
                finish()
            }
        } catch (e: Exception) {
            AppLog.e("下载失败：" + e.message)
            // Removes whatever part was written, so no partial file is left behind.
            temp.delete()
            runOnUiThread {
                ToastUtil.show(baseContext, R.string.download_fail)
                finish()
            }
        }
    }

    private fun showProgress(progress: Int) {
        runOnUiThread {
            // Safe calls, since an update posted from the worker may run while the activity is
            // being torn down.
            findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
            findViewById<TextView>(R.id.tvProgress)?.text = "$progress%"
        }
    }

    override fun onDestroy() {
        // Set before the super call so the worker sees it as soon as possible.
        stopped = true
        super.onDestroy()
    }
}
