/*
 * Holds one photo's address, caption and display type, and supplies backgrounds drawn behind it
 * during and after loading.
 */
package com.veltario.uikit.photo

import android.content.Context
import android.graphics.drawable.Drawable

import com.core.stuffs.resources.DrawableDesc

data class PhotoItem(
  val url: String?,
  val type: PhotoItemType,
  val comment: String?
) {

  fun getLoadingBackground(context: Context): Drawable? {
    return DrawableDesc.iconNormal.create(context)
  }

  fun getLoadedBackground(context: Context): Drawable? {
    // Usual photos end with no background; white-background layouts keep one.
    return when (type) {
      PhotoItemType.USUAL_PHOTO -> null
      PhotoItemType.LAYOUT_WITH_WHITE_BG -> DrawableDesc.iconWhite.create(context)
    }
  }

}
