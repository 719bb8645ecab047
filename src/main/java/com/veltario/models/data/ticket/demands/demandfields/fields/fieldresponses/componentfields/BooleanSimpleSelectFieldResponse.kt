package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandBooleanSimpleSelectField
import com.google.gson.annotations.SerializedName

class BooleanSimpleSelectFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    @SerializedName("values")
    private var values: List<ValueResponse>? = null

    fun toDomain(): CreateDemandBooleanSimpleSelectField {
        return CreateDemandBooleanSimpleSelectField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            values?.map { it.toDomain() }.orEmpty()
        )
    }

    class ValueResponse {
        @SerializedName("title")
        private var title: String? = null

        @SerializedName("value")
        private var value: Boolean? = null

        /**
         * value stays nullable, so an option whose JSON value is absent or null reaches the domain
         * as null rather than false.
         */
        fun toDomain(): CreateDemandBooleanSimpleSelectField.SelectValue {
            return CreateDemandBooleanSimpleSelectField.SelectValue(title.orEmpty(), value)
        }
    }
}
