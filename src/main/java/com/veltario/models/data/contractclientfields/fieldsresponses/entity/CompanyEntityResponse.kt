package com.veltario.models.data.contractclientfields.fieldsresponses.entity

import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import com.google.gson.annotations.SerializedName

class CompanyEntityResponse {

    @SerializedName("legalData") private var legalData: LegalDataResponse? = null

    class LegalDataResponse {
        @SerializedName("inn") var inn: String? = null
            private set
        @SerializedName("legalAddressText") var legalAddressText: String? = null
            private set
    }

    fun toDomain(): FieldEntity.CompanyEntity {
        // A missing legalData yields a domain entity with both values null.
        return FieldEntity.CompanyEntity(legalData?.inn, legalData?.legalAddressText)
    }
}
