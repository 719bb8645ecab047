/*
 * Lists the two upload-photo tabs, select all and rotation, each with a fixed numeric id, label
 * text and icon.
 */
package com.mirarel.features.estate.upload

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirarel.R

enum class UploadPhotoTabs(val id: Int, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {
  SELECT_ALL(1, R.string.shared_select_all, R.drawable.ic_add_task),
  ROTATION(2, R.string.shared_rotation, R.drawable.ic_rotate_90_degrees_ccw),
}
