package com.veltario.objectsui.objectstories.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the story-creation screen uploads: the picked video, the kind of story (StoriesType value),
 * the object it belongs to, its realty class (RealtyClass value) and city. fromSharing is set when
 * the story is made from the sharing screen.
 */
@Parcelize
data class ObjectStoriesParams(
    val uri: String,
    val type: String,
    val objectId: String,
    val realtyClass: String,
    val cityId: Long,
    val fromSharing: Boolean = false,
) : Parcelable
