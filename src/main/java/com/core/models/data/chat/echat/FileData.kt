/*
 * Describes a chat attachment and converts it into a FileDataEntity for storage or an UploadFile
 * for sending. Its flags classify the file by extension.
 */
package com.core.models.data.chat.echat

import android.net.Uri
import com.core.stuffs.file.FileExtensions
import network.UploadFile

data class FileData(
    val name: String,
    val size: Long,
    val extension: String,
    val stamp: Long? = null,
    val localUri: Uri? = null,
    val remoteUrl: String? = null,
    val isUploadedToTicket: Boolean = false
) {
    fun toDb() = FileDataEntity(
        name = name,
        size = size,
        extension = extension,
        stamp = stamp,
        localUri = localUri?.toString(),
        remoteUrl = remoteUrl,
        isUploadedToTicket = isUploadedToTicket
    )

    fun toUploadFile(): UploadFile {
        // Only files with a local Uri can be uploaded, so a file that exists only remotely throws
        // here.
        val ur = localUri ?: throw RuntimeException("Uri is null for file $this")
        return UploadFile(name, ur)
    }

    /**
     * Declared in the body, so these flags are left out of equals, hashCode and toString.
     */
    val isImage = FileExtensions.IMAGE.contains(extension)
    /**
     * Audio, GIF and video count as files too, so isImage and isFile are separate checks.
     */
    val isFile = FileExtensions.FILE.contains(extension) ||
            FileExtensions.AUDIO.contains(extension) ||
            FileExtensions.GIF.contains(extension) ||
            FileExtensions.VIDEO.contains(extension)
}
