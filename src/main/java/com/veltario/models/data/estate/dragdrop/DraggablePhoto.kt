/*
 * Photo id and URL made Parcelable via Parcelize, so it can travel in Bundles.
 */
package com.veltario.models.data.estate.dragdrop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraggablePhoto(val id: Long, val url: String) : Parcelable
