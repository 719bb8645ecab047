/*
 * Converts raw flexible field wrappers into typed domain ClientField objects, passing the supplied
 * block id to each converter.
 */
package com.veltario.models.data.contractclientfields

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsresponses.DataField
import timber.log.Timber

internal fun List<FlexibleField<DataField>>.toDomain(blockId: Long): List<ClientField> {
    // Wrappers whose value is null are dropped before any type check.
    return mapNotNull {
        it.value
    }.mapNotNull { field ->
        when {
            field.isTextField() -> field.getAsTextField().toDomain(blockId)
            field.isSelectField() -> field.getAsSelectField().toDomain(blockId)
            field.isSimpleSelectField() -> field.getAsSimpleSelectField().toDomain(blockId)
            field.isSwitcherField() -> field.getAsSwitcherField().toDomain(blockId)
            field.isSegmentedControlField() -> field.getAsSegmentedControlField().toDomain(blockId)
            field.isDateField() -> field.getAsDateField().toDomain(blockId)
            field.isNestedField() -> field.getAsNestedField().toDomain(blockId)
            field.isBlockField() -> field.getAsBlockField().toDomain(blockId)
            else -> {
                Timber.e("unknown field")
                null
            }
        }
    }
}
