/*
 * Carries one user id, serialized by Gson under the key userId.
 */
package com.veltario.models.data.call

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CreateCallParamUserIdRequest(
    @SerializedName("userId")
    private val userId: Long
) : SpaceRequestParams()
