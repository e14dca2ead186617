/*
 * Binds attachment rows: the file name and a status string chosen by whether the file already
 * exists locally.
 */
package com.zenvevel.dynamic.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.zenvevel.common.base.BaseAdapter
import com.zenvevel.common.util.FileUtil
import com.zenvevel.common.view.entity.FileE
import com.zenvevel.dynamic.R

import javax.inject.Inject

class AdapterFileList @Inject constructor() : BaseAdapter<FileE>(R.layout.dynamic_item_file) {
    override fun convert(helper: BaseViewHolder, item: FileE) {
        // The check runs again on each bind, so a row's label changes after a download only once
        // the adapter rebinds it.
        helper.setText(R.id.tvFileName, item.name)
            .setText(R.id.tvFileStatus, if (FileUtil.hasFile(mContext, item.url)) R.string.dynamic_file_open else R.string.dynamic_file_download)
    }
}
