package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandNumberRangeField
import com.google.gson.annotations.SerializedName

class NumberRangeFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("postfix")
    private var postfix: String? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("props")
    private var props: NumberRangePropsResponse? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    /**
     * Only key and title get defaults, and every option is passed through as a nullable value, so
     * when props is absent all options except postfix are null. postfix comes from the top level
     * of the JSON, not from props, even though it ends up inside the options.
     */
    fun toDomain(): CreateDemandNumberRangeField {
        return CreateDemandNumberRangeField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            CreateDemandNumberRangeField.NumberRangeOptions(
                isRequired = props?.isRequired,
                limitSymbols = props?.limitSymbols, mult = props?.mult, isMulti = props?.isMulti,
                placeholder = props?.placeholder, postfix = postfix,
                withoutCurrency = props?.withoutCurrency,
                showLimitSymbols = props?.showLimitSymbols,
                withFullWidthPriceVal = props?.withFullWidthPriceVal
            )
        )
    }

    /**
     * Mirrors the JSON props object. Every field is nullable, so a key missing from the payload
     * stays null instead of becoming false or 0.
     */
    class NumberRangePropsResponse {
        @SerializedName("isRequired")
        var isRequired: Boolean? = null

        @SerializedName("limitSymbols")
        var limitSymbols: Int? = null

        @SerializedName("mult")
        var mult: Int? = null

        @SerializedName("isMulti")
        var isMulti: Boolean? = null

        @SerializedName("placeholder")
        var placeholder: String? = null

        @SerializedName("withoutCurrency")
        var withoutCurrency: Boolean? = null

        @SerializedName("showLimitSymbols")
        var showLimitSymbols: Boolean? = null

        @SerializedName("withFullWidthPriceVal")
        var withFullWidthPriceVal: Boolean? = null
    }
}
