/*
 * Immutable data class that holds one file entry: its id, an optional Uri and extension, and flags
 * for loading, upload, error and showing the name.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.net.Uri

data class FileElement(
    val id: Int,
    val uri: Uri? = null,
    val fileName: String,
    val fileExtension: String? = null,
    val isLoading: Boolean = false,
    val isUpload: Boolean = false,
    val hasError: Boolean = false,
    val showFileName: Boolean = false,
)
