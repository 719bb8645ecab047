/*
 * Creates an empty .jpg file in the app's external Pictures directory, named with the current
 * timestamp as a prefix.
 */
package com.core.stuffs.file

import android.content.Context
import android.os.Environment
import com.core.stuffs.date.convertBySDF
import java.io.File
import java.util.Date

fun Context.createImageFile(): File {
    val timeStamp: String = convertBySDF(Date(), "yyyyMMdd_HHmmss")
    val fileName = "JPEG_${timeStamp}"
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds a unique suffix, so two calls in the same second do not clash.
    return File.createTempFile(fileName, ".jpg", storageDir)
}
