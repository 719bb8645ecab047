/*
 * Parcelable arguments for the realtor picker, where a non-empty realtorsForSelect replaces the
 * interactor search and returnType chooses between returning ids and returning a specialist.
 */
package com.fenritro.spacescreens.regionalrealtor

import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class RegionalRealtorParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "",
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
    val realtorsForSelect: List<RecommendedSpecialist> = emptyList(),
    val ticketOfficeId: Long,
    val ticketTypeId: Long
) : ConfigurationParams
