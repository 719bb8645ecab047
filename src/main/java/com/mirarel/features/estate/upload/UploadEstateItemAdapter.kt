/*
 * Builds the recycler adapter for the photo upload list, passing photo-row callbacks and the
 * add-photo callback to their delegates. Diffing keys photos by uri, compares only the flags and
 * bitmap a row shows, and reports which part changed so a row can rebind partly.
 */
package com.mirarel.features.estate.upload

import androidx.recyclerview.widget.DiffUtil

import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.features.estate.upload.delegates.AddEstateItemButtonDelegate
import com.mirarel.features.estate.upload.delegates.EstateItemDelegate

class UploadEstateItemAdapter(
  onDeleteClick: (EstateItem.PhotoItem) -> Unit,
  onAddPhotoClick: () -> Unit,
  onSelectClick: (EstateItem.PhotoItem) -> Unit,
) : EasyAdapter<Any>(
  EstateItemDelegate(
    onDeleteClick,
    onSelectClick,
  ),
  AddEstateItemButtonDelegate(onAddPhotoClick),
) {

  override fun getDiffItemCallback() = diffItemCallback

  private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
      // Photos match by uri alone, so a changed flag or bitmap on the same photo is an update, not
      // a removal and insert.
      newItem is EstateItem.PhotoItem && oldItem is EstateItem.PhotoItem -> newItem.uri == oldItem.uri
      else -> newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
      newItem is EstateItem.PhotoItem && oldItem is EstateItem.PhotoItem -> {
        newItem.isEditing == oldItem.isEditing &&
          newItem.isSelected == oldItem.isSelected &&
          newItem.bitmap?.sameAs(oldItem.bitmap) == true &&
          newItem.isUploading == oldItem.isUploading &&
          newItem.hasError == oldItem.hasError
      }
      else -> newItem == oldItem
    }

    // A bitmap change wins over control changes: if the bitmap differs and isSelected also flips,
    // only BITMAP_PAYLOAD is sent; upload or error changes fall to the default payload.
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when {
      newItem is EstateItem.PhotoItem && oldItem is EstateItem.PhotoItem -> when {
        // This is false only when the new bitmap is non-null and differs; a null new bitmap yields
        // null and moves on to the control check.
        newItem.bitmap?.sameAs(oldItem.bitmap) == false -> BITMAP_PAYLOAD
        newItem.isEditing != oldItem.isEditing ||
          newItem.isSelected != oldItem.isSelected -> CONTROLS_PAYLOAD
        else -> super.getChangePayload(oldItem, newItem)
      }
      else -> super.getChangePayload(oldItem, newItem)
    }
  }

  companion object {
    private const val BITMAP_PAYLOAD = "BITMAP_PAYLOAD"
    private const val CONTROLS_PAYLOAD = "CONTROLS_PAYLOAD"
  }
}
