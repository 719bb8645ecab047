package com.core.stuffs.android.fileprovider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

/**
 * A content:// uri for [file] from the app's FileProvider (authority "<package>.fileprovider"), or null when
 * the file lies outside the provider's paths.
 */
fun Context.getFileUri(file: File): Uri? = try {
    FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
} catch (e: IllegalArgumentException) {
    Timber.e(e)
    null
}
