/*
 * Maps a deserialized switcher field into a ClientSwitcherField. The field's boolean value and
 * each Block's boolean value pass through toLong and then orZero, so a missing value ends as
 * orZero's fallback number. Each Block's resulting number then serves as the id for its inner
 * blocks and their fields.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.boolean_.toLong
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSwitcherField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName

class SwitcherFieldResponse {

    class Block {
        @SerializedName("value")
        private val value: Boolean? = null

        @SerializedName("blocks")
        private val blocks: List<InnerBlock>? = null

        /**
         * The id comes from this block's own boolean, not from the field's blockId, so each
         * state's blocks are keyed by that state's value.
         */
        fun toDomain(): FieldBlock {
            val blockId = value?.toLong().orZero()
            return FieldBlock(
                value = blockId,
                blocks = blocks?.map { it.toDomain(blockId) } ?: emptyList()
            )
        }
    }

    class InnerBlock {
        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        @SerializedName("blockName")
        private val blockName: String? = null

        fun toDomain(blockId: Long): FieldInnerBlock {
            return FieldInnerBlock(
                blockId = blockId,
                blockName = blockName,
                fields = fields?.toDomain(blockId) ?: emptyList()
            )
        }
    }

    @SerializedName("key")
    private val key: String? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("value")
    private val value: Boolean? = null

    @SerializedName("blocks")
    private val blocks: List<Block>? = null

    /**
     * blockId tags the field itself only. The blocks below it take their ids from their own
     * values, not from this parameter.
     */
    fun toDomain(blockId: Long): ClientSwitcherField {
        return ClientSwitcherField(
            key = key.orEmpty(),
            blockId = blockId,
            title = title.orEmpty(),
            value = value?.toLong().orZero(),
            blocks = blocks?.map { it.toDomain() } ?: emptyList()
        )
    }
}
