package network

import android.net.Uri

import java.net.URLEncoder

/**
 * 上传的文件
 */
class UploadFile(val name: String, val uri: Uri) {

    /**
     * 被URLEncoding 的文件名
     */
    val encodedName = URLEncoder.encode(name, "utf-8")!!

}
