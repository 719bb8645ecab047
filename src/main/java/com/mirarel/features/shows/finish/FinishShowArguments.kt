/*
 * Holds the values handed to the finish-show screen; only criteriaType and isShowFromBuyer have no
 * defaults, so every construction must pass both of them.
 */
package com.mirarel.features.shows.finish

import com.core.stuffs.string.empty
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument

data class FinishShowArguments(
	val realtorId: Long = -1,
	val ticketId: Long = 0,
	val showId: Long = 0,
	val showInfoArgument: ShowInfoArgument = ShowInfoArgument.ShowByEventId(0, 0),
	val isObject: Boolean = false,
	val criteriaType: CriteriaType,
	val isShowFromBuyer: Boolean,
	val entityType: String = String.empty(),
	val isQuickFinish: Boolean = false,
	val isSingle: Boolean = false,
	val isFromList: Boolean = false,
	val isFromCalendar: Boolean = false
)
