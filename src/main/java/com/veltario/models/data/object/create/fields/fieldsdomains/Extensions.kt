/*
 * Converts a list of flexibly deserialized field wrappers into domain form fields. Wrappers with
 * no value and fields of an unrecognized kind are dropped.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.veltario.models.data.`object`.create.fields.fieldsresponses.DataField
import timber.log.Timber

fun List<FlexibleField<DataField>>.toDomain(): List<CreateObjectField> {
    return this.mapNotNull { it.value }
        .mapNotNull {
            // Branches are tried from top to bottom and the first matching type check wins, so a
            // DataField that passes several checks is converted by the earliest one. Unknown kinds
            // log an error and return null, which the surrounding mapNotNull drops.
            when {
                it.isTextField -> it.asTextField.toDomain()
                it.isSimpleSelectField -> it.asSimpleSelectField.toDomain()
                it.isPriceField -> it.asPriceField.toDomain()
                it.isSelectField -> it.asSelectField.toDomain()
                it.isCitySettlementField -> it.asCitySettlementField.toDomain()
                it.isSwitcherField -> it.asSwitcherField.toDomain()
                it.isButtonField -> it.asButtonField.toDomain()
                it.isDateField -> it.asDateField.toDomain()
                it.isNumRoomsField -> it.asNumRoomsField.toDomain()
                else -> {
                    Timber.e("unknown field")
                    null
                }
            }
        }
}
