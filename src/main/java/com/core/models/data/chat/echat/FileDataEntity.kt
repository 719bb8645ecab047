/*
 * Storage form of FileData, with the Uri held as a string.
 */
package com.core.models.data.chat.echat

import android.net.Uri

data class FileDataEntity(
    val name: String,
    val size: Long,
    val extension: String,
    val stamp: Long?,
    val localUri: String?,
    val remoteUrl: String?,
    val isUploadedToTicket: Boolean
) {
    /**
     * Reverses FileData.toDb, parsing the string back into a Uri and leaving null as null.
     */
    fun toDomain() = FileData(
        name = name,
        size = size,
        extension = extension,
        stamp = stamp,
        localUri = localUri?.let { Uri.parse(it) },
        remoteUrl = remoteUrl,
        isUploadedToTicket = isUploadedToTicket
    )
}
