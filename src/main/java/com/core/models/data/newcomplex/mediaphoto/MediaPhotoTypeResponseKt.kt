/*
 * Turns photo types and photos into categories: one per type, in list order, each holding the
 * photos with that type id, newest first. Photos of unlisted types are dropped, and types without
 * photos get empty lists.
 */
@file:JvmName("MediaPhotoTypeResponseKt")

package com.core.models.data.newcomplex.mediaphoto

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Асоціює дані про фото з категоріями цих фото
 * Сортує фотографії за датою
 */
fun List<MediaPhotoTypeResponse>.toDomain(photos: List<MediaPhotoResponse>): List<MediaPhotoCategory> {
    // Any date string not in yyyy-MM-dd form makes parse throw ParseException.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return this.map { typeResponse ->
        val typedPhotos: List<MediaPhoto> = photos
            .filter { it.photoTypeId == typeResponse.photoTypeId }
            .map {
                MediaPhoto(
                    filename = it.filename,
                    date = it.date?.let(dateFormat::parse)
                )
            }
        // In descending order, photos with a null date end up last.
        MediaPhotoCategory(
            typeId = typeResponse.photoTypeId,
            typeName = typeResponse.photoTypeName,
            photos = typedPhotos.sortedByDescending(MediaPhoto::date)
        )
    }
}
