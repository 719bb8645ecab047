/*
 * Request parameters that name documents by their uuids, together with an ext value and an
 * unmasked flag, serialized by Gson under the annotated keys.
 */
package com.veltario.models.data.internaltickets.juristic.document

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class GetDocumentRequest(
    @SerializedName("uuids")
    private val uuids: List<String>,
    @SerializedName("ext")
    private val ext: Long,
    @SerializedName("unmasked")
    private val unmasked: Boolean
): SpaceRequestParams()
