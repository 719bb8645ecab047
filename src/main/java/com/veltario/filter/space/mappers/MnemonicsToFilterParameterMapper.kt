/*
 * Turns a list of selected mnemonics from one category into a titled row of the filter summary.
 */
package com.veltario.filter.space.mappers

import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.objects.Purpose
import com.core.models.space.mnemonics.objects.RentalPeriod
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.RoadSurfaceType
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.R
import com.veltario.filter.parameters.FilterParameter

class MnemonicsToFilterParameterMapper(private val resourceManager: ResourceManager) {

    /**
     * Only the runtime type of the first element picks the title, so the list is expected to hold
     * a single category. The value joins every element's own string resource with ", ". For
     * example, a list of two Gas values gets the filter_gas title and two joined labels.
     */
    fun transform(from: List<SpaceMnemonic>): FilterParameter? {
        // firstOrNull keeps an empty list from throwing. An empty list falls to the else branch
        // and the method returns null, and so does any mnemonic type that is not listed.
        val sample = from.firstOrNull()
        // Each branch yields only a title resource id. The FilterParameter is built once,
        // afterwards, in the let block.
        return when {
            sample is ObjectType -> {
                R.string.shared_estate_type
            }
            sample is Line -> {
                R.string.filter_by_line_title
            }
            sample is Heating -> {
                R.string.shared_heating
            }
            sample is Purpose -> {
                R.string.shared_purpose
            }
            sample is Electricity -> {
                R.string.shared_electricity
            }
            // WaterSupply is titled with the plumbing characteristic string.
            sample is WaterSupply -> {
                R.string.objects_estate_characteristic_plumbing
            }
            // Staffing is titled with the furniture characteristic string.
            sample is Staffing -> {
                R.string.objects_estate_characteristic_furniture
            }
            sample is Placement -> {
                R.string.filter_by_placement_title
            }
            sample is Repair -> {
                R.string.shared_repair
            }
            sample is Gas -> {
                R.string.filter_gas
            }
            sample is ObjectWindows -> {
                R.string.objects_estate_windows
            }
            sample is RentalPeriod -> {
                R.string.shared_rental_period
            }
            sample is RoadSurfaceType -> {
                R.string.shared_roads
            }
            else -> null
        }?.let { titleRes ->
            FilterParameter(
                name = resourceManager.getString(titleRes),
                value = from.joinToString(", ") { it ->
                    resourceManager.getString(it.res)
                }
            )
        }
    }
}
