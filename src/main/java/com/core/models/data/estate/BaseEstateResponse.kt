/*
 * Extension mappers that turn estate response parts into domain values. Metro station lists are
 * filtered and then mapped, and photos and layouts become EstatePhoto links at
 * VeltarioImage.Size.W640H480.
 */
package com.core.models.data.estate

import com.core.models.data.metro.EstateMetroStation
import com.veltario.glide.VeltarioImage

/**
 * Drops stations that have a blank name or a non-numeric id, and a null list stays null.
 */
fun List<EstateMetroStationResponse>?.toDomain(): List<EstateMetroStation>? = this?.filter {
    !it.name.isNullOrBlank() && it.id?.toLongOrNull() != null
}?.map { it.toDomain() }

/**
 * A null name falls back to "", and a time that can't be parsed becomes null.
 */
fun EstateMetroStationResponse.toDomain() = EstateMetroStation(
        name = name ?: "",
        timeToMetro = timeToMetro?.toIntOrNull()
)

/**
 * File names that already start with /photos get an empty path, and all others get "photos".
 */
fun Photo.toEstatePhoto() = EstatePhoto(
        id = photoId,
        link = VeltarioImage.create(fileName, path = if (fileName.startsWith("/photos")) "" else "photos")
                .forSize(VeltarioImage.Size.W640H480)
)

/**
 * Uses fileName unless blank, then uri, else empty; http links are switched to https, the rest go
 * through VeltarioImage.
 */
fun Layout.toEstatePhoto(): EstatePhoto = (fileName.takeIf { fileName.isNotBlank() } ?: uri ?: "").let { fileLink ->
    if (fileLink.startsWith("http")) {
        return@let EstatePhoto(
                id = layoutId,
                link = fileLink.replace("http:", "https:")
        )
    }
    // Links that contain media or cluster get an empty path, and all others get "layouts", so
    // "a.png" uses layouts.
    return@let EstatePhoto(
            id = layoutId,
            link = VeltarioImage.create(fileLink, path = if (fileLink.contains("media") || fileLink.contains("cluster")) "" else "layouts")
                    .forSize(VeltarioImage.Size.W640H480)
    )
}
