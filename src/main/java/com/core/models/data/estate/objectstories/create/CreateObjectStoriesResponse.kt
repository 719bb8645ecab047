/*
 * Turns a Gson-parsed upload reply into a domain result. Status 200 gives a default success
 * result, and any other status throws.
 */
package com.core.models.data.estate.objectstories.create

import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection

data class CreateObjectStoriesResponse(
    @SerializedName("status")
    private val status: Int,
    @SerializedName("data")
    private val data: String?
) {

    @Throws(Exception::class)
    fun toDomain(): CreateObjectStoriesResult {
        // Null data becomes an empty string before matching, so it always ends up in AnotherError.
        when (status) {
            HttpURLConnection.HTTP_OK -> {

            }
            else -> throw UploadVideoStoryException.get(status, data.orEmpty())
        }

        return CreateObjectStoriesResult()
    }
}
