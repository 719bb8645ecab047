/*
 * Display model for one show card that derives a CardShowingState from its selection flag, finish
 * status and dates. Selection takes priority. Otherwise, a non-empty finishShowStatus gives Finish
 * and anything else gives Active. Both state getters use the private date formatter, and its
 * pattern also depends on finishShowStatus.
 */
package com.veltario.models.data.shows.list.uimodels

import androidx.annotation.StringRes
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.uikit.cards.showing.CardShowingState
import java.util.Date

data class ShowItemPreviewUi(
        val id: Long,
        val objectPhotoUrl: String?,
        val isOtherAgency: Boolean,
        val showDate: Date?,
        val title: String,
        val description: String?,
        private val finishShowStatus: String?,
        private val statusDate: Date?,
        val hasInactiveStatus: Boolean,
        val isNewComplex: Boolean,
        @StringRes val objectStatusRes: Int?,
        val isMyObject: Boolean,
        val isReadyForDeposit: Boolean,
        private val isStateSelect: Boolean = false,
        val isSelected: Boolean = false,
        val isWithoutClient: Boolean,
        val hideDoneButton: Boolean = false,
        val showId: Long = 0L,
        val eventInfoId: Long = 0L,
        val ticketId: Long = 0L
) {
    /**
     * Differs from state in two ways: Finish shows statusDate instead of showDate, and Active
     * receives no hideDoneButton flag.
     */
    val stateOld: CardShowingState
        get() =
            if (isStateSelect) {
                CardShowingState.Selected(showDateAsString(showDate))
            } else {
                if (finishShowStatus.isNullOrEmpty()) {
                    CardShowingState.Active(showDateAsString(showDate))
                } else {
                    CardShowingState.Finish(
                            finishShowStatus,
                            showDateAsString(statusDate) ?: "",
                    )
                }
            }

    /**
     * Returns null for a null date. When a finish status exists it uses a date-only pattern,
     * otherwise day, month and time, and it then removes every period from the result.
     */
    private fun showDateAsString(date: Date?): String? {
        return date?.convertBySDF(
                if (finishShowStatus.isNotNullOrEmpty()) "d MMM yyyy" else "dd MMM, HH:mm"
        )?.replace(".", "")
    }

    val state: CardShowingState
        get() =
            if (isStateSelect) {
                CardShowingState.Selected(showDateAsString(showDate))
            } else {
                if (finishShowStatus.isNullOrEmpty()) {
                    // Hides the done button when hideDoneButton is set or when the show belongs to
                    // another agency.
                    CardShowingState.Active(
                            showDateAsString(showDate),
                            hideDoneButton = hideDoneButton || isOtherAgency)
                } else {
                    // A null showDate becomes an empty label here.
                    CardShowingState.Finish(
                            finishShowStatus,
                            showDateAsString(showDate) ?: "",
                    )
                }
            }
}
