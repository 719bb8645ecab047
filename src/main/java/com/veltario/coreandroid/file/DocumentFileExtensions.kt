/*
 * DocumentFile helpers for image detection and size checks.
 */
package com.veltario.coreandroid.file

import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.extension

val DocumentFile.isImage: Boolean
    get() = this.extension.lowercase() in listOf("jpg", "jpeg", "png")

/**
 * Uses decimal kilobytes with integer division, so 1500 bytes gives 1 and 999 bytes gives 0.
 */
fun DocumentFile.sizeKb(): Long = length().div(1000)

fun DocumentFile.extension(): String? = this.extension

val DocumentFile?.isSizeOver200Mb: Boolean
    get() = this != null && sizeKb() > 200_000
