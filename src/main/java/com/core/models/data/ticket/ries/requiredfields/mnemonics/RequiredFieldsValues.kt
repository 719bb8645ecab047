/*
 * Maps numeric string codes of required fields to their label resources through the Mnemonic
 * contract. The codes are not in declaration order, so lookup goes through get rather than
 * position.
 */
package com.core.models.data.ticket.ries.requiredfields.mnemonics

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class RequiredFieldsValues(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    DIRECTION("11", R.string.shared_direction),
    ROOMINESS("18", R.string.mortgage_online_roominess),
    TOTAL_AREA("19", R.string.shared_total_area),
    DISTRICT("20", R.string.shared_district),
    PURPOSE_PURCHASE("21", R.string.shared_purpose_of_the_purchase),
    PLANNED_DATE("22", R.string.shared_planned_purchase_date),
    PAYMENT_SOURCE("23", R.string.shared_source_of_funds_for_the_purchase),
    /**
     * PRICE_FROM and PRICE_TO share one label resource, as do the plot and house area pairs, so
     * the label alone does not tell the bound apart.
     */
    PRICE_FROM("12", R.string.create_object_price),
    METRO("24", R.string.shared_metro),
    FLOOR_COUNT("17", R.string.shared_storeys),
    PRICE_TO("25", R.string.create_object_price),
    AREA_PLOT_FROM("26", R.string.shared_plot_area),
    AREA_PLOT_TO("13", R.string.shared_plot_area),
    AREA_HOUSE_FROM("27", R.string.shared_house_area),
    AREA_HOUSE_TO("14", R.string.shared_house_area),
    PHONE("35", R.string.shared_phone_number),
    READINESS_DEAL("37", R.string.shared_readiness_deal);


    companion object {
        // Falls back to the first value when no key matches
        operator fun get(key: String) = values().let { values -> values.firstOrNull { it.key == key } ?: values.first() }
    }
}
