package com.veltario.models.data.contractclientfields

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.fieldsresponses.DataField
import com.google.gson.annotations.SerializedName

internal class ClientFieldsResponse {
    @SerializedName("fields")
    private lateinit var fields: List<FlexibleField<DataField>>

    @SerializedName("props")
    private lateinit var props: PropsResponse

    /**
     * Reads both lateinit properties, so a body missing either key, or holding null there, throws
     * UninitializedPropertyAccessException here; top-level fields are tagged with block id -1.
     */
    fun toDomain(): ClientFields {
        return ClientFields(
            props.toDomain(),
            fields.toDomain(-1L)
        )
    }
}
