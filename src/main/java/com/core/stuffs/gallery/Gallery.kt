/*
 * Saves a bitmap as a full-quality JPEG in the public Downloads folder and asks the media scanner
 * to index it. On Android Q and newer, the image is first written to the media cache directory and
 * then copied into MediaStore Downloads. On older versions, it is written straight into the public
 * Downloads directory. saveImage picks the path and reports the result through SaveImageListener.
 * savePhotoToGallery only sends the scan broadcast for a DocumentFile that already exists.
 */
package com.core.stuffs.gallery

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile

import com.core.stuffs.file.sizeKb
import com.core.stuffs.file.mediaCacheDir

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

/**
 * When the Q path returns a null Uri, the scan broadcast is skipped, yet onImageSaved is still
 * called.
 */
fun saveImage(context: Context, image: Bitmap, name: String, listener: SaveImageListener) {
    try {
        val fos: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadAndCopy(context, image, name)
        } else {
            downloadFile(image, name)
        }

        if (fos != null) {
            context.addPictureToGallery(fos)
        }
        listener.onImageSaved()
    } catch (e: Exception) {
        e.printStackTrace()
        listener.onErrorSavingImage(e)
    }
}

/**
 * A null documentFile does nothing. If the broadcast throws, the error is logged and onPhotoSaved
 * is not called.
 */
fun Context.savePhotoToGallery(
    documentFile: DocumentFile?,
    onPhotoSaved: (DocumentFile) -> Unit
) {
    documentFile?.let {
        try {
            val uri = it.uri
            addPictureToGallery(uri)
            onPhotoSaved(it)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

/**
 * Picks the first free name without creating the file. For name "photo", when photo.jpg and
 * photo(1).jpg both exist, the result is photo(2).jpg. The directory must already exist.
 */
private fun getDownloadedFile(name: String, storageDir: File): File {
    val imageFileName = "$name.jpg"

    var file = File(storageDir, imageFileName)
    if (!storageDir.exists()) {
        throw java.lang.RuntimeException("Download directory not exists")
    }
    var counter = 1
    while (file.exists()) {
        val newImageFileName = "$name($counter).jpg"
        file = File(storageDir, newImageFileName)
        counter++
    }
    return file
}

private fun Context.addPictureToGallery(fos: Uri) {
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fos)
    sendBroadcast(intent)
}

/**
 * Pre-Q path: the returned file Uri points at the new JPEG in public Downloads.
 */
private fun downloadFile(image: Bitmap, name: String): Uri {
    val storageDir: File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val mFile = getDownloadedFile(name, storageDir)

    // Quality 100 is the highest JPEG setting; use closes the stream even if compress throws.
    FileOutputStream(mFile).use { fos ->
        image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    }

    return Uri.fromFile(mFile)
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun downloadAndCopy(context: Context, image: Bitmap, name: String): Uri? {
    //download to cache
    val mFile = getDownloadedFile(name, context.mediaCacheDir())

    FileOutputStream(mFile).use { fos ->
        image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    }

    //copy to downloads
    return copyFileToDownloads(context, mFile)
}

/**
 * If insert returns null, nothing is copied and null is returned. If it returns a Uri, the bytes
 * of the cached file are streamed into that entry.
 */
@Throws(IOException::class)
@RequiresApi(Build.VERSION_CODES.Q)
private fun copyFileToDownloads(context: Context, downloadedFile: File): Uri? {
    val resolver = context.contentResolver

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, downloadedFile.name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        put(MediaStore.MediaColumns.SIZE, downloadedFile.sizeKb)
    }

    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    return uri?.also {
        resolver.openOutputStream(it).use { outputStream ->
            val BUFFER_SIZE = 1024
            val buffer = ByteArray(BUFFER_SIZE)
            BufferedInputStream(FileInputStream(downloadedFile.absoluteFile)).use { bis ->
                var bytesRead: Int
                // Reads up to 1024 bytes at a time until read returns -1, writing exactly
                // bytesRead bytes each time.
                while (bis.read(buffer, 0, BUFFER_SIZE).also { bytesRead = it } != -1) {
                    outputStream?.write(buffer, 0, bytesRead)
                }
                outputStream?.flush()
            }
        }
    }
}
