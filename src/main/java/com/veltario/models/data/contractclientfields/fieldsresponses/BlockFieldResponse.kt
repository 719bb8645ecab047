/*
 * Gson target for a block container, turned into a ClientBlockField whose inner blocks each carry
 * the caller's block id.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.PropsResponse
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientBlockField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName

class BlockFieldResponse {

    @SerializedName("blockName")
    private val blockName: String? = null

    @SerializedName("blocks")
    private lateinit var blocks: List<InnerBlockResponse>

    @SerializedName("props")
    private val props: PropsResponse? = null

    /**
     * A missing props maps to null, while every inner block is stamped with the same blockId.
     */
    fun toDomain(blockId: Long): ClientField = ClientBlockField(
        blockName = blockName,
        blockId = blockId,
        props = props?.toDomain(),
        blocks = blocks.map { it.toDomain(blockId) }
    )

    class InnerBlockResponse {

        @SerializedName("blockName")
        private val blockName: String? = null

        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        // Throws if "fields" is absent; the inner block gets blockId, but its fields are converted
        // with blockId -1.
        fun toDomain(blockId: Long): FieldInnerBlock = FieldInnerBlock(
            blockId = blockId,
            blockName = blockName,
            fields = fields!!.toDomain(blockId = -1L)
        )
    }
}
