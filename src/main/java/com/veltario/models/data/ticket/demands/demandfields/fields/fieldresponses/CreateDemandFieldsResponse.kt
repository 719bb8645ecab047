package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.ticket.demands.demandfields.toDomain
import com.google.gson.annotations.SerializedName

class CreateDemandFieldsResponse {
    @SerializedName("blocks")
    private lateinit var blocks: List<BlockResponse>

    /**
     * Stays 0 when the screen key is absent.
     */
    @SerializedName("screen")
    private var stage: Long = 0

    class BlockResponse {
        @SerializedName("fields")
        private lateinit var fields: List<FlexibleField<DataField>>

        @SerializedName("block")
        private var position: Long = 0

        fun toDomain(): Block {
            return Block(position, fields.toDomain())
        }
    }

    fun toDomain() = CreateDemandFields(stage, blocks.map { it.toDomain() })
}
