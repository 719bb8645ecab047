/*
 * Request body whose JSON is the given map serialized by Gson, so each map key becomes a top-level
 * field.
 */
package com.veltario.models.data.dynamicfields

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.Gson

class FieldsUpdateRequest(
    private val data: Map<String, Any>
) : SpaceRequestBody() {

    override fun toJsonString(gson: Gson): String = gson.toJson(data)
}
