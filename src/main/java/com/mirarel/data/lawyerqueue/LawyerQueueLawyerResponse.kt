package com.mirarel.data.lawyerqueue

import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class LawyerQueueLawyerResponse {

    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("fio")
    private var name: String? = null

    @SerializedName("photo")
    private var photo: String? = null

    /**
     * The photo path gets the profile suffix at 100x100 size; an absent id stays 0.
     */
    fun toDomain() = LawyerQueueLawyer(
        id = id,
        name = name,
        photo = VeltarioImage.create(
            filename = photo,
            path = "/profile",
            size = VeltarioImage.Size.W100H100
        )
    )
}
