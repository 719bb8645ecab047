/*
 * Body carrying object ids for deletion; the objectsTypes property is serialized under the
 * objectIds key.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DeleteSelectionObjectsRequest(
    @SerializedName("objectIds")
    private val objectsTypes: List<Long>
) : SpaceRequestBody()
