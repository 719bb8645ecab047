/*
 * Photo group shaped for the UI: name plus sub-items.
 */
package com.veltario.models.data.newcomplex.mediacontent

data class MediaPhotoItem (
    val typeName: String,
    val photos: List<MediaPhotoSubItem>
)
