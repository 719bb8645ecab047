/*
 * Lists the yes/no filter options. Each option carries the string resource that
 * CheckToFilterParameterMapper uses, with its first letter raised, as the name of that option's
 * filter parameter.
 */
package com.veltario.filter.mappers

import androidx.annotation.StringRes
import com.veltario.filter.R

/**
 * res must be a string resource id, because it is passed straight to ResourceManager.getString.
 */
enum class CheckNameMappers(@StringRes val res: Int) {
    KITCHEN_LIVING(R.string.flat_layout_kitchen_living),
    STUDIO(R.string.shared_studio),
    SURVEY(R.string.objects_estate_characteristic_survey),
    READY(R.string.shared_house_is_ready),
    FROM_BUILDER(R.string.shared_from_developer),
    FROM_SHAREHOLDER(R.string.shared_from_shareholder),
    FROM_CONTRACTOR(R.string.flat_from_contractor),
    ESCROW(R.string.filter_by_escrow),
    WITH_DISCOUNT(R.string.filter_by_has_discount),
    INSTALLMENT(R.string.shared_installment_possible),
    /**
     * The floor options take their labels from the "all but" resources. The label the user sees is
     * whatever those strings hold, not the constant names.
     */
    LAST_FLOOR(R.string.shared_all_but_last),
    FIRST_FLOOR(R.string.shared_all_but_first),
    HAS_BALCONY(R.string.filter_by_has_balcony),
    EXCHANGE(R.string.shared_exchangeable),
    HAS_PHOTOS(R.string.shared_has_photos),
    HAS_LAYOUTS(R.string.shared_has_layouts),
    HAS_WATER_SUPPLY(R.string.shared_water_supply),
    HAS_ELECTRICITY(R.string.shared_electricity),
    HAS_HEATING(R.string.shared_heating),
    HAS_VENTILATION(R.string.shared_ventilation),
    HAS_CELLAR(R.string.shared_cellar),
    HAS_INSPECTION_PIT(R.string.shared_inspection_pit),
    HAS_SECURITY(R.string.shared_all_day_security),
    WITH_ANIMALS(R.string.objects_estate_characteristic_with_animals),
    WITH_CHILDREN(R.string.objects_estate_characteristic_with_children),
    HAS_TENANT(R.string.objects_estate_characteristic_has_renter),
    SHORT_PERIOD(R.string.objects_estate_characteristic_short_period),
    /**
     * Every constant has its own resource id, so the label changes only where the resource id
     * changes.
     */
    MY_RECOMMENDATIONS(R.string.shared_recommendations),
    START_SALE(R.string.filter_start_sale),
    RURAL_MORTGAGE(R.string.shared_rural_mortgage),
    UNFINISHED(R.string.objects_unfinished),
    MULTILEVEL(R.string.objects_estate_characteristic_multilevel),
    IN_CITY(R.string.objects_estate_characteristic_in_border_city)
}
