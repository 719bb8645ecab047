/*
 * Gson target for a select field, converted into ClientSelectField along with its option blocks,
 * an optional entity and a default entity. The entity is resolved by asking the raw entity data,
 * given the field key, whether it is a bank or a company entity.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.DefaultFieldEntity
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import com.veltario.models.data.contractclientfields.fieldsresponses.entity.EntityData
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName
import timber.log.Timber

class SelectFieldResponse {

    @SerializedName("blocks")
    private val blocks: List<BlockResponse>? = null

    @SerializedName("defaultEntity")
    private val defaultEntity: DefaultEntityResponse? = null

    @SerializedName("entity")
    private val entity: FlexibleField<EntityData>? = null

    @SerializedName("key")
    private val key: String? = null

    /**
     * Defaults to false when absent.
     */
    @SerializedName("multiselect")
    private val multiselect: Boolean = false

    @SerializedName("required")
    private val required: Boolean? = null

    @SerializedName("title")
    private val title: String? = null

    /**
     * Null entries are dropped and an absent list becomes empty: [3, null, 5] gives [3, 5].
     */
    @SerializedName("value")
    private val value: List<Long?>? = null

    @SerializedName("valueName")
    private val valueName: String? = null

    /**
     * fieldId becomes the blockId of the select itself; key and title fall back to empty strings.
     */
    fun toDomain(fieldId: Long): ClientField =
        ClientSelectField(
            key = key.orEmpty(),
            blockId = fieldId,
            title = title.orEmpty(),
            multiselect = multiselect,
            required = required.orFalse(),
            value = value?.filterNotNull().orEmpty(),
            valueName = valueName,
            blocks = blocks?.map { it.toDomain() }.orEmpty(),
            entity = getEntity(),
            defaultEntity = defaultEntity?.toDomain()
        )

    /**
     * Bank is tested before company, so data matching both becomes a bank entity; anything else,
     * including an absent "entity", logs an error and yields null.
     */
    private fun getEntity(): FieldEntity? {
        val entityValue = entity?.value
        return when {
            entityValue?.isBankEntity(key.orEmpty()) == true -> entityValue.getAsBankEntity().toDomain()

            entityValue?.isCompanyEntity(key.orEmpty()) == true -> entityValue.getAsCompanyEntity().toDomain()

            else -> {
                Timber.e("unknown entity")
                null
            }
        }
    }

    class BlockResponse {

        @SerializedName("blocks")
        private val blocks: List<InnerBlockResponse>? = null

        @SerializedName("value")
        private val value: Long? = null

        fun toDomain(): FieldBlock {
            // An absent value gives -1, used both as this block's value and as the id of every
            // inner block.
            val blockId = value ?: -1L

            return FieldBlock(
                value = blockId,
                blocks = blocks?.map { it.toDomain(blockId) }.orEmpty()
            )
        }
    }

    class InnerBlockResponse {

        @SerializedName("fields")
        private val fields: List<FlexibleField<DataField>>? = null

        /**
         * The inner block takes parentId, but its fields are converted with blockId -1; an absent
         * list becomes empty.
         */
        fun toDomain(parentId: Long): FieldInnerBlock = FieldInnerBlock(
            blockId = parentId,
            fields = fields?.toDomain(blockId = -1L).orEmpty()
        )
    }

    class DefaultEntityResponse {

        /**
         * Both fall back when absent: idFromCatalog to 0, name to an empty string.
         */
        @SerializedName("idFromCatalog")
        private val idFromCatalog: Long = 0L

        @SerializedName("name")
        private val name: String? = null

        fun toDomain(): DefaultFieldEntity = DefaultFieldEntity(
            idFromCatalog = idFromCatalog,
            name = name.orEmpty()
        )
    }
}
