package com.zenvevel.dynamic.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvevel.common.view.entity.FileE

/**
 * One news item (项目动态). news_type 1 means news holds a URL; any other type means news holds
 * HTML. Written to a Parcel by hand so it can travel in an Intent.
 */
data class DynamicE(
    val news_title: String? = null,         //标题
    val news_time: String? = null,          //发布时间
    val account_name: String? = null,       //发布人
    val news_from: String? = null,          //来源
    val news_type: Int = 0,                 //1 链接, 其他 HTML
    val news: String = "",                  //内容
    val file_list: List<FileE>? = null      //附件
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: "",
        readFiles(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(news_title)
        parcel.writeString(news_time)
        parcel.writeString(account_name)
        parcel.writeString(news_from)
        parcel.writeInt(news_type)
        parcel.writeString(news)
        // -1 marks a null list, so null and empty stay apart.
        if (file_list == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(file_list.size)
            file_list.forEach { parcel.writeSerializable(it) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicE> {
            override fun createFromParcel(parcel: Parcel): DynamicE = DynamicE(parcel)
            override fun newArray(size: Int): Array<DynamicE?> = arrayOfNulls(size)
        }

        private fun readFiles(parcel: Parcel): List<FileE>? {
            val size = parcel.readInt()
            if (size < 0) return null
            return (0 until size).map { parcel.readSerializable() as FileE }
        }
    }
}
