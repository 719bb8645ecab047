/*
 * Maps each photo display type to the Glide request options used to load it.
 */
package com.veltario.uikit.photo

import com.bumptech.glide.request.RequestOptions

enum class PhotoItemType {
  USUAL_PHOTO,
  LAYOUT_WITH_WHITE_BG;

  fun getOptions(): RequestOptions {
    var requestOptions = RequestOptions()

    // Only usual photos are center-cropped; the other type loads with default options.
    return when (this) {
      PhotoItemType.USUAL_PHOTO -> {
        requestOptions = requestOptions.centerCrop()
        requestOptions
      }
      LAYOUT_WITH_WHITE_BG -> requestOptions
    }
  }

}
