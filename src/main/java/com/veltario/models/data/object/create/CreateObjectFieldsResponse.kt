package com.veltario.models.data.`object`.create

import com.veltario.models.data.`object`.create.fields.Block
import com.veltario.models.data.`object`.create.fields.CreateObjectFields
import com.google.gson.annotations.SerializedName

class CreateObjectFieldsResponse {

    /**
     * Key "screen" is stored as stage.
     */
    @SerializedName("screen")
    private var stage = 0L

    @SerializedName("blocks")
    private lateinit var blocks: List<BlockResponse>

    /**
     * Blocks keep response order. A missing "blocks" key makes this throw.
     */
    fun toDomain(): CreateObjectFields {
        return CreateObjectFields(stage, blocks.map { it.toDomain() })
    }
}
