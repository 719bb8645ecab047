/*
 * Wraps one raw json field of the object creation form, with a type test and a typed read for each
 * field kind. The is… flags compare the json's numeric "type" key with a FieldType id. The as…
 * getters deserialize the same json into the matching response class, using the Gson from
 * GsonInstance.
 */
package com.veltario.models.data.`object`.create.fields.fieldsresponses

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.GsonInstance
import com.veltario.models.mnemonic.fields.FieldType
import com.google.gson.JsonElement

/**
 * One raw field of the object creation form. The "type" key tells which response the json is read
 * as; each as... property parses the whole json again.
 */
data class DataField(val json: JsonElement) : FlexibleField.RawValue {

    /**
     * Each flag is false for a null json, a non-object json or one with no "type" key.
     */
    val isTextField get() = isFieldType(FieldType.TEXT_FIELD)
    val isSimpleSelectField get() = isFieldType(FieldType.SIMPLE_SELECT)
    val isPriceField get() = isFieldType(FieldType.PRICE)
    val isSelectField get() = isFieldType(FieldType.SELECT)
    val isCitySettlementField get() = isFieldType(FieldType.CITY_SETTLEMENT)
    val isSwitcherField get() = isFieldType(FieldType.SWITCHER)
    val isButtonField get() = isFieldType(FieldType.BUTTON)
    val isDateField get() = isFieldType(FieldType.DATE_PICKER)
    val isNumRoomsField get() = isFieldType(FieldType.NUM_ROOMS)

    /**
     * These getters do no type check, so read the matching is… flag first.
     */
    val asTextField get() = read(TextFieldResponse::class.java)
    val asSimpleSelectField get() = read(SimpleSelectFieldResponse::class.java)
    val asPriceField get() = read(PriceFieldResponse::class.java)
    val asSelectField get() = read(SelectFieldResponse::class.java)
    val asCitySettlementField get() = read(CitySettlementFieldResponse::class.java)
    val asSwitcherField get() = read(SwitcherFieldResponse::class.java)
    val asButtonField get() = read(ButtonFieldResponse::class.java)
    val asDateField get() = read(DateFieldResponse::class.java)
    val asNumRoomsField get() = read(NumRoomsFieldResponse::class.java)

    /**
     * The "type" value is read as a long and compared with the FieldType id.
     */
    private fun isFieldType(type: FieldType): Boolean =
        !json.isJsonNull && json.isJsonObject && json.asJsonObject.get("type")?.asLong == type.id

    private fun <T> read(clazz: Class<T>): T = GsonInstance().getInstance().fromJson(json, clazz)
}
