/*
 * Defines each screen as a parcelable singleton with a storage key and a screen name. Every screen
 * answers needResetActions from its list of action counts. Counts come from findCountForType, so a
 * missing action counts as 0, and the base answer is false. Compare and Calendar reset only after
 * a skip with no send, while Menu resets whenever no rate-app send is recorded, including for an
 * empty list.
 */
package com.veltario.models.data.screenaction

import android.os.Parcelable

import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.models.data.screenaction.actions.RateAppActionType

import kotlinx.parcelize.Parcelize

sealed class ScreenType(
    val key: String,
    val screenName: String
) : Parcelable {

    @Parcelize
    object GeneralSearch : ScreenType("GENERAL_SEARCH", "generalSearch")

    @Parcelize
    object Ticket : ScreenType("TICKET", "ticket")

    @Parcelize
    object Compare : ScreenType("SCREEN_COMPARE", "compare") {
        override fun needResetActions(actions: List<ScreenAction>): Boolean {
            val skipFeedbackCount = actions.findCountForType(CompareActionType.SKIP_FEEDBACK)
            val sendFeedbackCount = actions.findCountForType(CompareActionType.SEND_FEEDBACK)

            // For example, skip 2 and send 0 gives true, while skip 2 and send 1, or skip 0, gives
            // false.
            return skipFeedbackCount != 0L &&
                    sendFeedbackCount == 0L
        }
    }

    @Parcelize
    object Menu : ScreenType("MENU", "menu") {
        override fun needResetActions(actions: List<ScreenAction>): Boolean {
            val sendFeedbackCount = actions.findCountForType(RateAppActionType.SEND_FEEDBACK)

            // An empty list gives 0 here, so Menu resets until a send is recorded.
            return sendFeedbackCount == 0L
        }
    }

    @Parcelize
    object Calendar : ScreenType("CALENDAR", "calendar") {
        override fun needResetActions(actions: List<ScreenAction>): Boolean {
            val skipFeedbackCount = actions.findCountForType(CalendarActionType.SKIP_FEEDBACK)
            val sendFeedbackCount = actions.findCountForType(CalendarActionType.SEND_FEEDBACK)

            return skipFeedbackCount != 0L &&
                    sendFeedbackCount == 0L
        }
    }

    @Parcelize
    object Adverts : ScreenType("ADVERTS", "adverts")

    @Parcelize
    object Estate : ScreenType("ESTATE", "estate")

    @Parcelize
    object EstateList : ScreenType("ESTATE_LIST", "estate_list")

    @Parcelize
    object UploadEstateItem : ScreenType("SCREEN_UPLOAD_ESTATE_ITEM", "upload_estate_item")

    companion object {
        /**
         * Holds five of the nine screens; GeneralSearch, Ticket, Estate and EstateList are absent.
         */
        val allScreenTypes = listOf(
            UploadEstateItem,
            Compare,
            Adverts,
            Calendar,
            Menu
        )
    }

    open fun needResetActions(actions: List<ScreenAction>): Boolean = false
}
