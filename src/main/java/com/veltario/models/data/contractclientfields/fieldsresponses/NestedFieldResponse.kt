/*
 * Gson target for a nested group, mapped into ClientNestedField.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.PropsResponse
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientNestedField
import com.veltario.models.data.contractclientfields.toDomain
import com.google.gson.annotations.SerializedName

class NestedFieldResponse {

    @SerializedName("fields")
    private lateinit var fields: List<FlexibleField<DataField>>

    @SerializedName("props")
    private lateinit var props: PropsResponse

    /**
     * The group keeps blockId while its child fields are converted with blockId -1.
     */
    fun toDomain(blockId: Long): ClientField =
        ClientNestedField(blockId = blockId, props = props.toDomain(), fields = fields.toDomain(blockId = -1L))
}
