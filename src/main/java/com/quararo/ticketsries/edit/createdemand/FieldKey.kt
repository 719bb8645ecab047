/*
 * Fixed set of field identifiers, each bound to the string screen key used for that field.
 */
package com.quararo.ticketsries.edit.createdemand

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

enum class FieldKey(
    val key: StringScreenElementKey) {
    OBJECT_CLASS(StringScreenElementKey("objects.class")),
    TICKET_OFFICE(StringScreenElementKey("officeId")),
    TICKET_TYPE(StringScreenElementKey("tickets.typeid")),
    /**
     * This key differs from `TICKET_TYPE`'s only in the case of one letter, so the two are
     * distinct keys.
     */
    TICKET_TYPE_FOR_CREATE(StringScreenElementKey("tickets.typeId")),
    DISTRICT_IDS(StringScreenElementKey("districtIds")),
    STREET_IDS(StringScreenElementKey("streetIds")),
}
