/*
 * Lists the option sheets of the create-object screen. Each sheet is a singleton object that
 * passes the string resource for its title to BaseProperty.
 */
package com.quararo.ticketsries.createobjectold

import androidx.annotation.StringRes
import com.core.models.mnemonics.estate.BaseProperty
import com.quararo.ticketsries.R

sealed class CreateObjectSheetTypes(@StringRes resourceId: Int) : BaseProperty(resourceId) {

    object EstateType : CreateObjectSheetTypes(R.string.shared_estate_type)

    object FlatLayouts : CreateObjectSheetTypes(R.string.shared_layout)

    object Balcony : CreateObjectSheetTypes(R.string.objects_estate_characteristic_balcony)

    object Repair : CreateObjectSheetTypes(R.string.shared_repair)

    object BusinessType : CreateObjectSheetTypes(R.string.create_object_business_type)

    /**
     * Uses the same title string as FlatLayouts but is a separate object, so the two sheets can
     * still be told apart by identity.
     */
    object CommercialLayouts : CreateObjectSheetTypes(R.string.shared_layout)

    object Line : CreateObjectSheetTypes(R.string.filter_by_line_title)
}
