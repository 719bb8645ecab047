/*
 * Two toUi mappers, one for the core module's MediaPhotoCategory and one for this package's, turn
 * a category into a MediaPhotoItem: the typeName carries over unchanged, and each photo's filename
 * becomes src while its date is kept.
 */
@file:JvmName("MediaPhotoItemKt")

package com.veltario.models.data.newcomplex.mediacontent

fun com.core.models.data.newcomplex.mediaphoto.MediaPhotoCategory.toUi(): MediaPhotoItem {
    return MediaPhotoItem(
        typeName = this.typeName,
        photos = photos.map {
            MediaPhotoSubItem(src = it.filename, date = it.date)
        }
    )
}

fun MediaPhotoCategory.toUi(): MediaPhotoItem {
    return MediaPhotoItem(
        typeName = this.typeName,
        photos = photos.map {
            MediaPhotoSubItem(src = it.filename, date = it.date)
        }
    )
}
