/*
 * Packs EstatePhoto entries into one string without JSON: each photo becomes "id link", and photos
 * are joined with ";". A null list or column stays null.
 */
package com.core.models.converters

import com.core.models.data.estate.EstatePhoto
import io.objectbox.converter.PropertyConverter

class PhotosListConverter : PropertyConverter<List<EstatePhoto>, String> {

    override fun convertToDatabaseValue(entityProperty: List<EstatePhoto>?): String? {
        return entityProperty?.joinToString(";") { photo ->
            "${photo.id} ${photo.link}"
        }
    }

    /**
     * Example: "1 a.jpg;2 b.jpg" yields two photos, and empty chunks are dropped. A chunk without
     * a space throws, because destructuring needs two parts.
     */
    override fun convertToEntityProperty(databaseValue: String?) =
        databaseValue?.let { data ->
            data.split(";")
                .filter { it.isNotEmpty() }
                .map { chunk ->
                    chunk
                        .split(" ")
                        .let { (id, link) ->
                            EstatePhoto(id, link)
                        }
                }
        }
}
