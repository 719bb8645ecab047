package com.veltario.models.data.cottagevillage

import com.google.gson.annotations.SerializedName

/**
 * Фото коттеджного посёлка
 *
 * @property path - ссылка на файл фото
 */
class PhotoResponse(
    @SerializedName("path")
    val path: String
)
