/*
 * Request body that Gson writes as an "entityTypes" array holding the given integer type ids.
 */
package com.quararo.objects.space.mediacontent

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class MediaPhotoRequest(
    @SerializedName("entityTypes")
    private val entity: List<Int>
) : SpaceRequestBody()
