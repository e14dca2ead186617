package com.zenvevel.common.view.request

data class RUploadFile(
    val file_name: String,  //文件名
    val content: String     //文件内容（base64）
)
