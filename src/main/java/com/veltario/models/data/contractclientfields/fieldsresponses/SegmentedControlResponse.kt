/*
 * Gson target for a segmented control, holding its options, the selected value and blocks keyed by
 * a value, all converted together into ClientSegmentedControlField. Each BlockResponse passes its
 * own value down as the id of its inner blocks and fields.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.contractclientfields.PropsResponse
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSegmentedControlField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName

class SegmentedControlResponse {

    @SerializedName("blocks")
    private lateinit var blocks: List<BlockResponse>

    @SerializedName("key")
    private val key: String? = null

    @SerializedName("title")
    private val title: String? = null

    /**
     * Defaults to 0 when the JSON has no "value".
     */
    @SerializedName("value")
    private val value: Long = 0L

    @SerializedName("values")
    private lateinit var values: List<ValueResponse>

    /**
     * fieldId becomes the blockId of the control itself; nested blocks take their ids from their
     * own values instead.
     */
    fun toDomain(fieldId: Long): ClientField =
        ClientSegmentedControlField(
            key = key.orEmpty(),
            blockId = fieldId,
            title = title.orEmpty(),
            value = value,
            values = values.map { it.toDomain() },
            blocks = blocks.map { it.toDomain() }
        )

    class ValueResponse {

        @SerializedName("title")
        private val title: String? = null

        @SerializedName("value")
        private val value: Long = 0L

        // A missing option title becomes an empty string; a missing value stays 0.
        fun toDomain(): ClientSegmentedControlField.SegmentedValue =
            ClientSegmentedControlField.SegmentedValue(
                value = value,
                title = title.orEmpty()
            )
    }

    class BlockResponse {

        @SerializedName("blocks")
        private val blocks: List<InnerBlockResponse>? = null

        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        @SerializedName("value")
        private val value: Long = 0

        /**
         * A block with value 2 yields inner blocks and fields with blockId 2; absent "blocks" or
         * "fields" lists become empty, and a missing "value" stays 0.
         */
        fun toDomain(): FieldBlock = FieldBlock(
            value = value.orZero(),
            blocks = blocks?.map { it.toDomain(value) }.orEmpty(),
            fields = fields?.toDomain(blockId = value).orEmpty()
        )
    }

    class InnerBlockResponse {

        @SerializedName("blockName")
        private val blockName: String? = null

        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        @SerializedName("props")
        private val props: PropsResponse? = null

        /**
         * The inner block and each of its fields get parentId, and props is null when absent.
         */
        fun toDomain(parentId: Long): FieldInnerBlock = FieldInnerBlock(
            blockId = parentId,
            blockName = blockName,
            props = props?.toDomain(),
            fields = fields?.toDomain(blockId = parentId).orEmpty()
        )
    }
}
