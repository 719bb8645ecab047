/*
 * Defines a closed set of sheet kinds, each a singleton that passes one string resource id up to
 * BaseProperty as its title. Callers pick a kind by referring to one of these objects, so matching
 * can rely on object identity rather than on the title.
 */
package com.quararo.ticketsries.createobject

import com.core.models.mnemonics.estate.BaseProperty
import com.quararo.ticketsries.R

/**
 * Being sealed, every subtype is declared here, so a `when` over this type can be exhaustive
 * without an else branch, and adding an object forces such matches to handle it.
 */
sealed class CreateObjectSheetTypes(titleRes: Int) : BaseProperty(titleRes) {

    object Layout : CreateObjectSheetTypes(R.string.shared_layout)
    /**
     * Shares its title resource with Placement below, so the shown title alone cannot tell these
     * two kinds apart; only the object itself does.
     */
    object PlacementGarage : CreateObjectSheetTypes(R.string.filter_by_placement_title)
    object Balcony : CreateObjectSheetTypes(R.string.objects_estate_characteristic_balcony)
    object Repair : CreateObjectSheetTypes(R.string.shared_keep)
    object BusinessType : CreateObjectSheetTypes(R.string.create_object_business_type)

    object Placement : CreateObjectSheetTypes(R.string.filter_by_placement_title)

    object Line : CreateObjectSheetTypes(R.string.filter_by_line_title)

    object Flooring : CreateObjectSheetTypes(R.string.shared_sex)

    object Ceiling : CreateObjectSheetTypes(R.string.shared_ceiling)

    object PaymentPeriod : CreateObjectSheetTypes(R.string.shared_period_pay)

    object Gas : CreateObjectSheetTypes(R.string.filter_gas)

    object TerritoryStuffing : CreateObjectSheetTypes(R.string.shared_services)

    object Electricity : CreateObjectSheetTypes(R.string.shared_power_supply)

    object Heating : CreateObjectSheetTypes(R.string.shared_heating)

    object Sewerage : CreateObjectSheetTypes(R.string.shared_sewerage_type)

    object Survey : CreateObjectSheetTypes(R.string.objects_estate_characteristic_survey)

    object Staffing : CreateObjectSheetTypes(R.string.objects_estate_characteristic_furniture)

    object Appliances : CreateObjectSheetTypes(R.string.shared_appliances)

    object BathroomType : CreateObjectSheetTypes(R.string.shared_type_bathroom)

    /**
     * The last kind; a new entry needs only a title resource id, since BaseProperty receives
     * nothing else from here.
     */
    object ConnectedServices : CreateObjectSheetTypes(R.string.shared_connected_services)
}
