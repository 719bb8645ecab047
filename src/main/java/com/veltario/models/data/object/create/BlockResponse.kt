package com.veltario.models.data.`object`.create

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.`object`.create.fields.Block
import com.veltario.models.data.`object`.create.fields.fieldsdomains.toDomain
import com.veltario.models.data.`object`.create.fields.fieldsresponses.DataField
import com.google.gson.annotations.SerializedName

class BlockResponse {

    /**
     * Key "block" is read into position, which becomes the Block's first argument.
     */
    @SerializedName("block")
    private var position = 0L

    @SerializedName("fields")
    private lateinit var fields: List<FlexibleField<DataField>>

    /**
     * Throws UninitializedPropertyAccessException if the response had no "fields" key, since Gson
     * then leaves the lateinit unset.
     */
    fun toDomain(): Block {
        return Block(position, fields.toDomain())
    }
}
