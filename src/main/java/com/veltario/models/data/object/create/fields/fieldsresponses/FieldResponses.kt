package com.veltario.models.data.`object`.create.fields.fieldsresponses

import com.veltario.models.data.catalog.search.CatalogValue
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectButtonField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectCitySettlementField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectDateField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectNumRooms
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectPriceField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSelectField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSimpleSelectField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSwitcherField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectTextField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.TextFieldValueType
import com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions.ConditionsResponse
import com.veltario.models.data.`object`.create.fields.fieldsresponses.conditions.toDomain
import com.google.gson.annotations.SerializedName

/*
 * Responses of the object creation form fields, one per FieldType that DataField recognises. Every
 * field carries key and title; missing ones become empty strings, missing condition lists become
 * empty lists.
 */

/**
 * Options of text and price fields. The JSON key of the input type is "input".
 */
class TextFieldPropsResponse {
    @SerializedName("limitSymbols")
    var limitSymbols: Int? = null

    @SerializedName("isFloat")
    var isFloat: Boolean? = null

    @SerializedName("input")
    var inputType: String? = null

    @SerializedName("mask")
    var mask: String? = null

    @SerializedName("pattern")
    var pattern: String? = null

    /**
     * postfix comes in as an argument because in the field JSON it sits beside props, not inside
     * it. A missing input type becomes TextFieldValueType.TEXT, a present one is looked up with
     * getByType, and the other options pass through as they are, nulls included.
     */
    fun toDomain(postfix: String?) = CreateObjectTextField.TextFieldOptions(
        limitSymbols = limitSymbols,
        isFloat = isFloat,
        postfix = postfix,
        inputType = inputType?.let { TextFieldValueType.getByType(it) } ?: TextFieldValueType.TEXT,
        mask = mask,
        pattern = pattern
    )
}

class TextFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("postfix") private var postfix: String? = null
    @SerializedName("props") private var props: TextFieldPropsResponse? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    /**
     * When props is absent, a fresh TextFieldPropsResponse stands in, so the options are still
     * built. In that case every option is null, the input type is TEXT, and the field's own
     * postfix is kept.
     */
    fun toDomain() = CreateObjectTextField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        (props ?: TextFieldPropsResponse()).toDomain(postfix)
    )
}

/**
 * Reads the same JSON shape as TextFieldResponse and converts it the same way; the only difference
 * is that it produces a CreateObjectPriceField.
 */
class PriceFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("postfix") private var postfix: String? = null
    @SerializedName("props") private var props: TextFieldPropsResponse? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    fun toDomain() = CreateObjectPriceField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        (props ?: TextFieldPropsResponse()).toDomain(postfix)
    )
}

class SimpleSelectFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("values") private var values: List<SelectValueResponse>? = null
    @SerializedName("props") private var props: SelectPropsResponse? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    /**
     * A missing values list gives no options, and a missing option title gives an empty string. Of
     * the props, only multiselect is passed on; search is never read for this field.
     */
    fun toDomain() = CreateObjectSimpleSelectField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        values.orEmpty().map { CreateObjectSimpleSelectField.SelectValue(it.title.orEmpty(), it.value) },
        CreateObjectSimpleSelectField.CreateObjectSimpleSelectOptions(props?.multiselect)
    )
}

/**
 * One option of a select; a missing "value" stays 0.
 */
class SelectValueResponse {
    @SerializedName("value") var value: Long = 0
    @SerializedName("title") var title: String? = null
}

class SelectPropsResponse {
    @SerializedName("multiselect") var multiselect: Boolean? = null
    @SerializedName("search") var search: Boolean? = null
}

/**
 * Inline options come in "values"; the catalog name, when present, tells where the rest come from.
 */
class SelectFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("values") private var values: List<SelectValueResponse>? = null
    @SerializedName("props") private var props: SelectPropsResponse? = null
    @SerializedName("catalog") private var catalog: CatalogResponse? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    class CatalogResponse {
        @SerializedName("name") var name: String? = null
    }

    /**
     * Unlike the simple select, a missing values list stays null here instead of becoming empty,
     * and each option becomes a CatalogValue. Both multiselect and search are passed on, each null
     * when props is absent, and the catalog name is null when catalog is absent.
     */
    fun toDomain() = CreateObjectSelectField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        values?.map { CatalogValue(it.value, it.title.orEmpty()) },
        CreateObjectSelectField.SelectFieldOptions(props?.multiselect, props?.search),
        catalog?.name
    )
}

class CitySettlementFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    /**
     * Defaults to false when the key is absent. This field has a plain required flag instead of
     * the two condition lists.
     */
    @SerializedName("required") private var required: Boolean = false

    fun toDomain() = CreateObjectCitySettlementField(key.orEmpty(), title.orEmpty(), required)
}

class SwitcherFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    /**
     * A switcher carries only the key, the title and the two condition lists; no props are read.
     */
    fun toDomain() = CreateObjectSwitcherField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain()
    )
}

class ButtonFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null

    /**
     * Only the key and title are read for a button.
     */
    fun toDomain() = CreateObjectButtonField(key.orEmpty(), title.orEmpty())
}

class DateFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("props") private var props: DatePropsResponse? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    class DatePropsResponse {
        @SerializedName("minDateIsToday") var minDateIsToday: Boolean? = null
    }

    /**
     * minDateIsToday stays null when props is absent.
     */
    fun toDomain() = CreateObjectDateField(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        CreateObjectDateField.DateFieldOptions(props?.minDateIsToday)
    )
}

class NumRoomsFieldResponse {
    @SerializedName("key") private var key: String? = null
    @SerializedName("title") private var title: String? = null
    @SerializedName("values") private var values: List<ValueResponse>? = null
    @SerializedName("conditions") private var conditions: List<List<ConditionsResponse>>? = null
    @SerializedName("requiredConditions") private var requiredConditions: List<List<ConditionsResponse>>? = null

    fun toDomain() = CreateObjectNumRooms(
        key.orEmpty(), title.orEmpty(), conditions.toDomain(), requiredConditions.toDomain(),
        values.orEmpty().map { it.toDomain() }
    )
}
