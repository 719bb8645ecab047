/*
 * Maps a deserialized text field, with its input options and conditional blocks, into a
 * ClientTextField. Key and title become empty strings when missing, while value, mask, pattern and
 * props stay nullable and pass through as they are. Each BlockResponse passes its value down as
 * the id for its InnerBlockResponse entries and their fields.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientTextField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.toDomain
import com.veltario.models.mnemonic.fields.TextFieldValueType
import com.google.gson.annotations.SerializedName

class TextFieldResponse {
    /**
     * Input limits for the text field. When props is present but maxLength is absent, maxLength
     * keeps its 0 default. When props is absent, both options end as null.
     */
    class TextFieldPropsResponse {
        @SerializedName("maxLength")
        val maxLength = 0

        @SerializedName("multiline")
        val multiline: Boolean? = null
    }

    class BlockResponse {
        @SerializedName("value")
        private val value: Long? = null

        @SerializedName("blocks")
        private val blocks: List<InnerBlockResponse>? = null

        fun toDomain(): FieldBlock {
            // A block without a value gets id -1, so its inner blocks and fields are built with
            // blockId -1 rather than 0.
            val blockId = value ?: -1L
            return FieldBlock(
                value = blockId,
                blocks = blocks?.map { it.toDomain(blockId) } ?: emptyList()
            )
        }
    }

    class InnerBlockResponse {
        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        /**
         * The block takes the parent's value as its id, and its fields are built with that id.
         */
        fun toDomain(value: Long): FieldInnerBlock {
            return FieldInnerBlock(
                blockId = value,
                fields = fields?.toDomain(value) ?: emptyList()
            )
        }
    }

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("key")
    private val key: String? = null

    @SerializedName("mask")
    private val mask: String? = null

    @SerializedName("pattern")
    private val pattern: String? = null

    @SerializedName("required")
    private val required = false

    @SerializedName("valueType")
    private val valueType: String? = null

    @SerializedName("value")
    private val value: String? = null

    @SerializedName("props")
    private val props: TextFieldPropsResponse? = null

    @SerializedName("blocks")
    private val blocks: List<BlockResponse>? = null

    /**
     * valueType falls back to STRING when it is absent or when getByKey returns null for its key.
     * blockId tags only this field; its blocks use their own values as ids.
     */
    fun toDomain(blockId: Long): ClientField {
        return ClientTextField(
            key = key.orEmpty(),
            blockId = blockId,
            title = title.orEmpty(),
            value = value,
            valueType = valueType?.let { TextFieldValueType.getByKey(it) }
                ?: TextFieldValueType.STRING,
            required = required,
            options = ClientTextField.TextFieldOptions(
                pattern = pattern,
                mask = mask,
                maxLength = props?.maxLength,
                multiline = props?.multiline
            ),
            blocks = blocks?.map { it.toDomain() } ?: emptyList()
        )
    }
}
