/*
 * Defines a closed set of singleton sheet kinds, each giving BaseProperty a string resource id;
 * showSingleSelectorByType takes one to choose the selector.
 */
package com.quararo.ticketsries.remuneration

import com.core.models.mnemonics.estate.BaseProperty
import com.quararo.ticketsries.R

/**
 * Being sealed, a when over these four objects can be exhaustive without an else branch.
 */
sealed class RemunerationSheetTypes(resourceId: Int): BaseProperty(resourceId) {
    object Type: RemunerationSheetTypes(R.string.shared_object_type)
    object PlacementGarage: RemunerationSheetTypes(R.string.filter_by_placement_title)
    object Period: RemunerationSheetTypes(R.string.shared_renting_period)
    object Purpose: RemunerationSheetTypes(R.string.shared_purpose_of_the_purchase)
}
