package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.ComplexPrimitives
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.PropsResponse
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSimpleSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName

class SimpleSelectFieldResponse {
    /**
     * One selectable option. A missing title becomes an empty string, while a missing value keeps
     * its 0 default.
     */
    class ValueResponse {
        @SerializedName("value")
        private val value: Long = 0

        @SerializedName("title")
        private val title: String? = null

        fun toDomain(): ClientSimpleSelectField.SelectValue {
            return ClientSimpleSelectField.SelectValue(title.orEmpty(), value)
        }
    }

    class BlockResponse {
        @SerializedName("value")
        private val value: Long = 0

        @SerializedName("blocks")
        private val blocks: List<InnerBlockResponse>? = null

        /**
         * The option value doubles as the block id for every inner block, so fields under option 7
         * are built with blockId 7.
         */
        fun toDomain(): ClientSimpleSelectField.SelectBlock {
            return ClientSimpleSelectField.SelectBlock(
                value,
                blocks?.map { it.toDomain(value) } ?: emptyList()
            )
        }
    }

    class InnerBlockResponse {
        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        @SerializedName("props")
        private val props: PropsResponse? = null

        @SerializedName("blocks")
        private val blocks: List<NestedInnerBlockResponse>? = null

        @SerializedName("blockName")
        private val blockName: String? = null

        /**
         * blockId is reused unchanged for this block's value, its fields and its nested blocks,
         * which keeps the whole subtree tied to one option.
         */
        fun toDomain(blockId: Long): FieldBlock {
            return FieldBlock(
                value = blockId,
                blockName = blockName,
                props = props?.toDomain(),
                fields = fields?.toDomain(blockId) ?: emptyList(),
                blocks = blocks?.map { it.toDomain(blockId) } ?: emptyList()
            )
        }
    }

    class NestedInnerBlockResponse {
        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        @SerializedName("props")
        private val props: PropsResponse? = null

        @SerializedName("blockName")
        private val blockName: String? = null

        /**
         * Leaf level of the block tree: it holds fields and props but no further blocks.
         */
        fun toDomain(blockId: Long): FieldInnerBlock {
            return FieldInnerBlock(
                blockId = blockId,
                blockName = blockName,
                props = props?.toDomain(),
                fields = fields?.toDomain(blockId) ?: emptyList()
            )
        }
    }

    @SerializedName("value")
    private val value: FlexibleField<ComplexPrimitives.LongAndListLong>? = null

    @SerializedName("values")
    private val values: List<ValueResponse>? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("required")
    private val required = false

    @SerializedName("valueName")
    private val valueName: String? = null

    @SerializedName("multiselect")
    private val multiselect = false

    @SerializedName("key")
    private val key: String? = null

    @SerializedName("blocks")
    private val blocks: List<BlockResponse>? = null

    /**
     * blockId tags this field only; its own blocks take their ids from their own values. The value
     * is read as a list first. When that gives null, it is read as a single number wrapped in a
     * one-element list. When both give null or the field is absent, it becomes an empty list.
     */
    fun toDomain(blockId: Long): ClientField {
        return ClientSimpleSelectField(
            key = key.orEmpty(),
            blockId = blockId,
            title = title.orEmpty(),
            multiselect = multiselect,
            required = required,
            // the value may arrive either as a list or as a single number
            value = value?.value?.let { it.getAsListLong() } ?: value?.value?.getAsLong()?.let { listOf(it) }
            ?: emptyList(),
            valueName = valueName,
            values = values?.map { it.toDomain() } ?: emptyList(),
            blocks = blocks?.map { it.toDomain() } ?: emptyList()
        )
    }
}
