package com.veltario.coreandroid.file

import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.DocumentFileUtils

val DocumentFile.isImage: Boolean
    get() = DocumentFileUtils.getExtension(this) in listOf("jpg", "jpeg", "png")

/**
 * Decimal kilobytes, truncated: 1,500 bytes gives 1.
 */
fun DocumentFile.sizeKb(): Long = length().div(1000)

fun DocumentFile.extension(): String? = DocumentFileUtils.getExtension(this)

/**
 * A null file is never over the limit. True from 200,001,000 bytes upward.
 */
val DocumentFile?.isSizeOver200Mb: Boolean
    get() = this != null && sizeKb() > 200_000
