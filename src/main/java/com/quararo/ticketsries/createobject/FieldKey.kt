/*
 * Lists the screen element keys of fields that can change what is sent in the request. Each
 * constant wraps the key string used for a field, and the strings differ in case and form, for
 * example tickets.officeId next to withGP.
 */
package com.quararo.ticketsries.createobject

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

/**
 * Enum список поле которые могут влиять на изменения в отправке запроса
 */
@Suppress("MagicNumber")
enum class FieldKey(val key: StringScreenElementKey) {
    OBJECTS_TYPE(StringScreenElementKey("objects.type")),
    OBJECTS_CLASS(StringScreenElementKey("objects.class")),
    TICKETS_TYPE_ID(StringScreenElementKey("tickets.typeid")),
    OFFICE_ID(StringScreenElementKey("tickets.officeId")),
    WITH_GP(StringScreenElementKey("withGP")),
    CURRENCY_ID(StringScreenElementKey("prices.currencyId")),
    ADDRESS(StringScreenElementKey("value")),
    HOUSE_NUMBER(StringScreenElementKey("valueHouse")),
    BOX_NUMBER(StringScreenElementKey("valueFlat")),
    LAND_NUMBER(StringScreenElementKey("valueLand")),
}
