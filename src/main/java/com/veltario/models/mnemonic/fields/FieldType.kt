/*
 * Maps form field kinds to fixed numeric ids with gaps between them, so an id differs from the
 * entry's ordinal position.
 */
package com.veltario.models.mnemonic.fields

enum class FieldType(val id: Long) {
    TEXT_FIELD(1),
    DATE_PICKER(2),
    SELECT(3),
    NUMBER_RANGE(7),
    PRICE(22),
    SIMPLE_SELECT(30),
    CITY_SETTLEMENT(31),
    SWITCHER(32),
    SEGMENTED_CONTROL(35),
    NUM_ROOMS(37),
    BUTTON(38),
    BOOLEAN_SIMPLE_SELECT(39)
}
