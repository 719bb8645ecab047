package com.veltario.models.data.contractclientfields.fieldsresponses.entity

import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import com.google.gson.annotations.SerializedName

class BankEntityResponse {

    /**
     * Stays null when the JSON has no "bik" key.
     */
    @SerializedName("bik") private var bik: String? = null

    fun toDomain(): FieldEntity.BankEntity {
        return FieldEntity.BankEntity(bik)
    }
}
