/*
 * Groups the photos that belong to one photo type, identified by its id and name.
 */
package com.core.models.data.newcomplex.mediaphoto

class MediaPhotoCategory(
    private val typeId: Int,
    val typeName: String,
    val photos: List<MediaPhoto>
)
