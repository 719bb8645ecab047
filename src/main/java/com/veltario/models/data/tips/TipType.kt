/*
 * Decides for each tip whether it should still appear, by comparing how many times a tracked
 * screen action has been recorded against a cap for that tip. Each object ties one ScreenType to
 * one action constant, and callers pass in the recorded ScreenAction list. GeneralSearch alone
 * takes the action key from the caller instead of a fixed constant, so it can count whichever
 * action type it is handed.
 */
package com.veltario.models.data.tips

import com.core.stuffs.numbers.orZero
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.AdvertsActionType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.screenaction.actions.EstateListActionType
import com.veltario.models.data.screenaction.actions.TicketActionType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import com.veltario.models.data.screenaction.findCountForType

sealed class TipType {
    abstract val screenType: ScreenType
    /**
     * Returns true when the tip should be shown for the given recorded actions; objects that track
     * a fixed constant ignore action.
     */
    abstract fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean

    object ObjectStories : TipType() {
        override val screenType: ScreenType = ScreenType.Estate
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            // Example: with two recorded SHOWED_TRAINING_OBJECT_STORIES actions, 2 < 3 holds and
            // the tip shows; once three are recorded, it stops showing.
            return actions.findCountForType(EstateActionType.SHOWED_TRAINING_OBJECT_STORIES) < maxShowCount
        }

        /**
         * Cap compared against the recorded count in needShow above.
         */
        val maxShowCount = 3L
    }

    object CreateDemand : TipType() {
        override val screenType: ScreenType = ScreenType.EstateList
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            return actions.findCountForType(EstateListActionType.SHOWED_TRAINING_CREATE_DEMAND) < maxShowCount
        }

        val maxShowCount = 1L
    }

    object GeneralSearch : TipType() {
        override val screenType: ScreenType = ScreenType.GeneralSearch
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            // Takes the count of the first entry whose typeKey equals the caller's action key,
            // falling back through orZero when no entry matches.
            val count = actions.firstOrNull { it.typeKey == action?.key }?.count.orZero()
            return count < maxShowCount
        }

        val maxShowCount = 1L
    }

    object CreateNewTicket : TipType() {
        override val screenType: ScreenType = ScreenType.Ticket
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            return actions.findCountForType(TicketActionType.CREATE_NEW_TICKET) <= maxShowCount
        }

        val maxShowCount = 3L
    }

    object SelectAdverts : TipType() {
        override val screenType: ScreenType = ScreenType.Adverts
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            return actions.findCountForType(AdvertsActionType.SHOW_MY_DATA) <= maxShowCount
        }

        val maxShowCount = 3L
    }

    object ChangeDisplayObjects : TipType() {
        override val screenType: ScreenType = ScreenType.Compare
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            // A single recorded VISIT reaches the cap of 1, so the tip shows only before the first
            // recorded visit.
            return actions.findCountForType(CompareActionType.VISIT) < maxShowCount
        }

        val maxShowCount = 1L
    }

    object RotatePhoto : TipType() {
        override val screenType: ScreenType = ScreenType.UploadEstateItem
        override fun needShow(actions: List<ScreenAction>, action: ActionType?): Boolean {
            return actions.findCountForType(UploadEstateItemType.VISIT) <= maxShowCount
        }

        val maxShowCount = 3L
    }
}
