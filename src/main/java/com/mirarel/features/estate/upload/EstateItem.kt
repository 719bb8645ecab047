/*
 * Models the rows of the photo upload list: one entry per chosen photo with its per-row flags,
 * plus the button that adds more photos.
 */
package com.mirarel.features.estate.upload

import android.graphics.Bitmap
import android.net.Uri

import com.quararo.objects.estate.photos.ItemUploadType

sealed class EstateItem {

  data class PhotoItem(
    val uri: Uri,
    val isUploading: Boolean = false,
    val hasError: Boolean = false,
    val isSelected: Boolean = false,
    val isEditing: Boolean = false,
    val bitmap: Bitmap? = null,
    val type: ItemUploadType,
  ) : EstateItem()

  data class UploadPhotoButton(val isEnabled: Boolean = true) : EstateItem()
}
