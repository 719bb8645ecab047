/*
 * Size and type helpers for files and content URIs; sizes use decimal units (1000, not 1024).
 */
package com.core.stuffs.file

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.webkit.MimeTypeMap
import com.core.stuffs.numbers.round
import java.io.File
import java.io.FileNotFoundException

/**
 * Integer division truncates, so 1999 bytes gives 1.
 */
val File.sizeKb: Long
    get() = length() / 1000

fun ContentResolver.getSizeMb(resourceUri: Uri): Float {
    var assetFileDescriptor: AssetFileDescriptor? = null
    try {
        assetFileDescriptor = openAssetFileDescriptor(resourceUri, "r")
        // A null descriptor counts as zero bytes.
        val bytes: Float = assetFileDescriptor?.length?.toFloat() ?: 0.0f
        assetFileDescriptor?.close()
        return (bytes / 1000 / 1000).round(2)
    } catch (e: Resources.NotFoundException) {
    } catch (e: FileNotFoundException) {
    }

    // Reached when the URI cannot be opened, so missing content reports 0 instead of throwing.
    return 0.0f
}

fun ContentResolver.getFileExtension(uri: Uri): String? {
    val contentType = getType(uri)
    // Returns null when the URI has no known MIME type or the type maps to no extension.
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
}
