package com.core.stuffs.bitmap

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import timber.log.Timber

/**
 * One pixel is the smallest size, because createBitmap rejects a zero width or height.
 */
fun emptyBitmap(): Bitmap {
    return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}

fun Bitmap.toByteArray(onError: (Throwable) -> Unit = {}): ByteArray? = try {
    val stream = ByteArrayOutputStream()
    // JPEG has no alpha channel, so transparency is lost.
    compress(Bitmap.CompressFormat.JPEG, 100, stream)
    stream.toByteArray().also {
        stream.close()
    }
} catch (e: Exception) {
    Timber.e("Bitmap to ByteArray write error")
    Timber.e(e)
    onError(e)
    null
}
/**
 * If the bytes cannot be decoded, the platform returns null and the non-null return type makes
 * this throw.
 */
fun ByteArray.toBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)

fun ContentResolver.tryReadFileAsBitmap(uri: Uri, onError: (throwable: Throwable) -> Unit = {}): Bitmap? {
  return try {
    // Data that cannot be decoded returns null without calling onError. Only exceptions reach it.
    // The stream is closed once read; a failure to close it does not lose the decoded bitmap.
    openInputStream(uri)?.let { stream ->
      try {
        BitmapFactory.decodeStream(stream)
      } finally {
        runCatching { stream.close() }
      }
    }
  } catch (e: Exception) {
    onError(e)
    Timber.e(e)
    null
  }
}
