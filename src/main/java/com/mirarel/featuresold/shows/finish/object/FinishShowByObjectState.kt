/*
 * Holds the state for finishing a show by object. Defaults start with a LIKED result, no comment,
 * no deposit, and empty reasons and selections. As a data class it has copy() and value equality.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.core.models.data.shows.ShowCloseCriteria
import com.quararo.shows.business.CriteriaType
import com.mirarel.features.shows.finish.`object`.ResultShows

data class FinishShowByObjectState(
    val criteriaType: CriteriaType,
    val isShowFromBuyer: Boolean,
    val isFromRentalDepartment: Boolean,
    val resultShows: ResultShows = ResultShows.LIKED,
    val comment: String? = null,
    val hasDeposit: Boolean = false,
    val reasons: List<ShowCloseCriteria> = emptyList(),
    val selectedReasons: List<Long> = emptyList(),
)
