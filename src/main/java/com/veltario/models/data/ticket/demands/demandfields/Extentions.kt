/*
 * Converts one block's raw fields into domain fields by matching each field's JSON type id;
 * unmatched types are logged and dropped.
 */
package com.veltario.models.data.ticket.demands.demandfields

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.DataField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandField
import timber.log.Timber

internal fun List<FlexibleField<DataField>>.toDomain(): List<CreateDemandField> {
    // FlexibleField entries with a null value are skipped before any type check.
    val fields = this.mapNotNull { it.value }
    val createFields: List<CreateDemandField?> =
        fields.map {
            when {
                it.isNumberRangeField() -> it.getAsNumberRangeField().toDomain()
                it.isTextField() -> it.getAsTextField().toDomain()
                it.isSegmentedControlField() -> it.getAsSegmentedControlField().toDomain()
                it.isSimpleSelectField() -> it.getAsSimpleSelectField().toDomain()
                it.isBooleanSimpleSelectField() -> it.getAsBooleanSimpleSelectField().toDomain()
                it.isPriceField() -> it.getAsPriceField().toDomain()
                it.isSelectField() -> it.getAsSelectField().toDomain()
                it.isSwitcherField() -> it.getAsSwitcherField().toDomain()
                it.isButtonField() -> it.getAsButtonField().toDomain()
                else -> null.also { Timber.e("unknown field") }
            }
        }

    // Drops the unknown-type nulls; kept fields stay in input order.
    return createFields.filterNotNull()
}
