package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSegmentedControlField
import com.google.gson.annotations.SerializedName

class SegmentedControlFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("values")
    private var values: List<ValueResponse>? = null

    @SerializedName("props")
    private var props: SegmentedControlFieldPropsResponse? = null

    fun toDomain(): CreateDemandSegmentedControlField {
        return CreateDemandSegmentedControlField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            values!!.map { it.toDomain() },
            CreateDemandSegmentedControlField.CreateDemandSegmentedControlOptions(
                multiselect = props?.multiselect
            )
        )
    }

    class SegmentedControlFieldPropsResponse {
        @SerializedName("multiselect")
        var multiselect: Boolean? = null
    }

    class ValueResponse {
        @SerializedName("title")
        private var title: String? = null

        /**
         * Stays 0 when the value key is missing from the option.
         */
        @SerializedName("value")
        private var value: Long = 0

        /**
         * SegmentedValue takes the numeric value first and the title second, the reverse of the
         * order the fields are declared in.
         */
        fun toDomain(): CreateDemandSegmentedControlField.SegmentedValue {
            return CreateDemandSegmentedControlField.SegmentedValue(value, title.orEmpty())
        }
    }
}
