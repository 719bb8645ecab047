/*
 * Builds a ShareDocumentParams from a DocumentFile. The extension comes from the file itself and
 * falls back to a ContentResolver lookup on the file's uri, and a missing name or extension
 * becomes an empty string.
 */
@file:JvmName("ShareTicketParamsKt")

package com.quararo.ticketsries.share

import android.content.ContentResolver

import androidx.documentfile.provider.DocumentFile

import com.anggrayudi.storage.file.extension
import com.core.stuffs.file.getFileExtension
import com.core.stuffs.numbers.isNotNullOrEmpty

fun DocumentFile.toShareDocumentParams(contentResolver: ContentResolver) = ShareDocumentParams(
    uri = uri,
    name = name.orEmpty(),
    extension = getExtension(contentResolver)
)

fun DocumentFile.getExtension(contentResolver: ContentResolver): String {
    // takeIf turns a value that isNotNullOrEmpty rejects into null, which sends control to the
    // resolver lookup below.
    val extension = this.extension.takeIf { it.isNotNullOrEmpty() }
    var finalExtension: String? = extension
    if (extension == null) {
        val uri = uri
        finalExtension = contentResolver.getFileExtension(uri)
    }
    // orEmpty turns a null result from the resolver into an empty string.
    return finalExtension.orEmpty()
}
