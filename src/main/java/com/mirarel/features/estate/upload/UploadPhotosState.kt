/*
 * Screen state: either still loading, or the item list with the editing flag.
 */
package com.mirarel.features.estate.upload

sealed class UploadPhotosState {

  object Loading : UploadPhotosState()
  data class Content(
    val items: List<EstateItem>,
    val isEditing: Boolean,
  ) : UploadPhotosState()
}
