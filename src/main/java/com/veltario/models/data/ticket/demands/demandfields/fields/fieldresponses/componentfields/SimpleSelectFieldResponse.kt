/*
 * Converts a Gson-deserialized simple select field into CreateDemandSimpleSelectField. Each option
 * value is declared readable as either a Long or a Boolean, so it is held as a FlexibleField over
 * the raw JsonElement and read back as a Long when the domain object is built. Missing key, title
 * and values fall back to empty, and props carries only the multiselect flag.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSimpleSelectField
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class SimpleSelectFieldResponse {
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

    @SerializedName("props")
    private var props: SimpleSelectFieldPropsResponse? = null

    fun toDomain(): CreateDemandSimpleSelectField {
        return CreateDemandSimpleSelectField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            values?.map { it.toDomain() }.orEmpty(),
            CreateDemandSimpleSelectField.CreateDemandSimpleSelectOptions(props?.multiselect)
        )
    }

    class ValueResponse {
        /**
         * Wraps the raw JsonElement and declares both the Long and the Boolean reading, giving
         * FlexibleField a type through which either form can be read.
         */
        data class LongAndBoolean(
            override val json: JsonElement
        ) : FlexibleField.LongValue, FlexibleField.BooleanValue

        @SerializedName("title")
        private var title: String? = null

        @SerializedName("value")
        private var value: FlexibleField<LongAndBoolean>? = null


        /**
         * The chain yields null when the value key is absent or the wrapper holds no inner value,
         * and orZero is applied to that result. The domain option therefore always gets the Long
         * reading of the value.
         */
        fun toDomain(): CreateDemandSimpleSelectField.SelectValue {
            return CreateDemandSimpleSelectField.SelectValue(
                title.orEmpty(), value?.value?.getAsLong().orZero()
            )
        }
    }

    class SimpleSelectFieldPropsResponse {
        @SerializedName("multiselect")
        var multiselect: Boolean? = null
    }
}
