/*
 * Converts a Gson-deserialized select field into CreateDemandSelectField. Inline options in values
 * become CatalogValue entries, the catalog object contributes only its name, and props adds the
 * multiselect and search flags.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.catalog.search.CatalogValue
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.ConditionsResponse
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.conditions.toDomain
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSelectField
import com.google.gson.annotations.SerializedName

class SelectFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("values")
    private var values: List<ValueResponse>? = null

    @SerializedName("props")
    private var props: SelectFieldPropsResponse? = null

    @SerializedName("conditions")
    private var conditions: List<List<ConditionsResponse>>? = null

    @SerializedName("requiredConditions")
    private var requiredConditions: List<List<ConditionsResponse>>? = null

    @SerializedName("type")
    private var type: Long = 0

    @SerializedName("catalog")
    private var catalog: CatalogResponse? = null


    class CatalogResponse {

        @SerializedName("name")
        var name: String? = null

    }

    class ValueResponse {
        /**
         * The JSON key value is stored as id and becomes the first CatalogValue argument. A
         * missing key leaves it at 0.
         */
        @SerializedName("value")
        private var id: Long = 0

        @SerializedName("title")
        private var title: String? = null

        fun toDomain(): CatalogValue {
            return CatalogValue(id, title.orEmpty())
        }

    }

    /**
     * Unlike the simple select fields, values gets no default, so an absent values array reaches
     * the domain as null. The catalog name, multiselect and search are also null when their
     * objects are missing. SelectFieldOptions takes multiselect first and search second by
     * position.
     */
    fun toDomain(): CreateDemandSelectField {
        return CreateDemandSelectField(
            key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
            values?.map { it.toDomain() },
            CreateDemandSelectField.SelectFieldOptions(
                props?.multiselect, props?.search
            ), catalog?.name
        )
    }

    class SelectFieldPropsResponse {
        @SerializedName("multiselect")
        var multiselect: Boolean? = null

        @SerializedName("search")
        var search: Boolean? = null
    }
}
