/*
 * Gson request body holding a photo's order and its integer visible flag.
 */
package com.quararo.objects.estate.photos

import com.google.gson.annotations.SerializedName

data class UpdatePhotoRequest(
        @SerializedName("order") private val order: Int,
        @SerializedName("visible") private val visible: Int)
