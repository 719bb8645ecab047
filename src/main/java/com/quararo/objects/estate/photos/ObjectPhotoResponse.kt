package com.quararo.objects.estate.photos

import com.veltario.glide.VeltarioImage
import com.veltario.models.data.media.Photo
import com.google.gson.annotations.SerializedName

data class ObjectPhotoResponse(
        @SerializedName("id")
        private var id: Long,

        @SerializedName("file_name")
        private var fileName: String,

        @SerializedName("order")
        private var order: Int,

        @SerializedName("visible")
        private var visible: Int) {

    /**
     * isVisible is true only when visible equals 1, so 0 or any other value gives false. The file
     * name becomes an image under the "photos" path, and the last two positional arguments are
     * always false and null.
     */
    fun toDomain(): Photo {
        return Photo(
                id = id,
                order = order,
                image = VeltarioImage.create(fileName, path = "photos"),
                isVisible = visible == 1,
                false,
                null)
    }
}
