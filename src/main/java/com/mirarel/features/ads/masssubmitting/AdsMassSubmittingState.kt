/*
 * Holds the estates, platform tickets, platform mode, validation result, optional cost text and
 * currency as one immutable value; every field has a default, so AdsMassSubmittingState() gives an
 * empty starting state.
 */
package com.mirarel.features.ads.masssubmitting

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.veltario.models.data.ads.platforms.PlatformsWithTicket
import com.veltario.objectsuiries.estate.EstatePreviewUi

data class AdsMassSubmittingState(
    val isSelectOnThisScreen: Boolean = false,
    val platformsType: PlatformsType = PlatformsType.ALL_FREE,
    val validationCheck: AdsObjectValidationCheck = AdsObjectValidationCheck(),
    val totalCostWithCurrency: String? = null,
    val estateList: List<EstatePreviewUi> = emptyList(),
    val platformsWithTickets: List<PlatformsWithTicket> = emptyList(),
    val currency: CommonCurrency = DEFAULT_SPACE_CURRENCY
)
