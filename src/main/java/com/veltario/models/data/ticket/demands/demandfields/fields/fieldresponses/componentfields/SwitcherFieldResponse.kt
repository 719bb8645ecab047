/*
 * Converts a Gson-deserialized switcher field into CreateDemandSwitcherField, carrying the key,
 * the title and both condition groups.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSwitcherField
import com.google.gson.annotations.SerializedName

class SwitcherFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    fun toDomain(): CreateDemandSwitcherField {
        return CreateDemandSwitcherField(key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain())
    }
}
