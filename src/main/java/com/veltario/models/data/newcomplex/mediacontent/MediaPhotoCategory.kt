/*
 * Domain photo group: type id, display name and photos.
 */
package com.veltario.models.data.newcomplex.mediacontent

class MediaPhotoCategory(
    @Suppress("UNUSED") private val typeId: Long,
    val typeName: String,
    val photos: List<MediaPhoto>
)
