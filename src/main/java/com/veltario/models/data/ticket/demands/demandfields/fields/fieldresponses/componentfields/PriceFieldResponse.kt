/*
 * Converts a deserialized price field into CreateDemandPriceField. Its options reuse
 * CreateDemandTextField.TextFieldOptions and are filled only from props.limitSymbols.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandPriceField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandTextField
import com.google.gson.annotations.SerializedName

class PriceFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("props")
    private var props: PriceFieldPropsResponse? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null


    /**
     * Only limitSymbols is named, so every other TextFieldOptions parameter takes its declared
     * default. When props is missing, limitSymbols is null too. Key and title fall back to empty
     * strings.
     */
    fun toDomain(): CreateDemandPriceField {
        return CreateDemandPriceField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            CreateDemandTextField.TextFieldOptions(limitSymbols = props?.limitSymbols)
        )
    }

    class PriceFieldPropsResponse {
        @SerializedName("limitSymbols")
        var limitSymbols: Int? = null

        @SerializedName("min")
        private var min: Long? = null
    }
}
