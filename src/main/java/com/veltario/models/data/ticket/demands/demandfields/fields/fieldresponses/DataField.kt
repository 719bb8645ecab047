/*
 * Wraps one field's raw JSON, gaining all nine interfaces' type tests and typed getters.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses

import com.google.gson.JsonElement

data class DataField(override val json: JsonElement) : TextField,
    SegmentedControlField,
    SimpleSelectField,
    BooleanSimpleSelectField,
    SelectField,
    NumberRangeField,
    PriceField,
    SwitcherField,
    ButtonField
