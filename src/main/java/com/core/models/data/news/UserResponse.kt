package com.core.models.data.news

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

/**
 * Этот класс используется для парсинга json сущности [News]
 */

data class UserResponse(
    @SerializedName("fio")
    val fio: String,
    @SerializedName("photo")
    val photo: String? = null
) {
    /**
     * photo goes to VeltarioImage.create even when it is null.
     */
    fun toDomain(): NewsAuthor {
        return NewsAuthor(
            fio = fio,
            avatar = VeltarioImage.create(photo)
        )
    }
}
