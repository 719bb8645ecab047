/*
 * Decides, per screen, whether to show a feedback prompt by counting recorded ScreenAction
 * entries. Each object pairs a ScreenType with a needShow rule that counts its own action types
 * through findCountForType and combines those counts. For Compare and Calendar, any recorded skip
 * suppresses the prompt, and a sent feedback also hides it. RateApp has no skip rule and stops
 * once it has been shown.
 */
package com.veltario.models.data.feedback

import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.models.data.screenaction.actions.RateAppActionType
import com.veltario.models.data.screenaction.findCountForType

sealed class FeedbackType {

    abstract val screenType: ScreenType

    abstract fun needShow(actions: List<ScreenAction>): Boolean

    companion object

    object Compare : FeedbackType() {

        override val screenType: ScreenType = ScreenType.Compare

        override fun needShow(actions: List<ScreenAction>): Boolean {
            val viewingsCount = actions.findCountForType(CompareActionType.VISIT)
            val sendFeedbackCount = actions.findCountForType(CompareActionType.SEND_FEEDBACK)
            val skipFeedbackCount = actions.findCountForType(CompareActionType.SKIP_FEEDBACK)
            return when {
                // This is checked before anything else, so a single skip hides the prompt even
                // when there are visits and nothing was sent.
                skipFeedbackCount > 0 -> false
                // For example, 3 visits and 0 sends gives true, while 3 visits and 1 send falls
                // through to false.
                viewingsCount >= 1 && sendFeedbackCount == 0L -> true
                else -> false
            }
        }

    }

    object Calendar : FeedbackType() {

        override val screenType: ScreenType = ScreenType.Calendar

        override fun needShow(actions: List<ScreenAction>): Boolean {
            val createEventCount = actions.findCountForType(CalendarActionType.CREATE_EVENT)
            val closeEventCount = actions.findCountForType(CalendarActionType.FINISH_EVENT)
            val sendFeedbackCount = actions.findCountForType(CalendarActionType.SEND_FEEDBACK)
            val skipFeedbackCount = actions.findCountForType(CalendarActionType.SKIP_FEEDBACK)
            return when {
                skipFeedbackCount > 0 -> false
                // Either a created or a finished event is enough, so 0 created, 2 finished and no
                // sends gives true.
                listOf(createEventCount, closeEventCount).any { it >= 1 } &&
                        sendFeedbackCount == 0L -> true
                else -> false
            }
        }

    }

    object RateApp : FeedbackType() {

        /**
         * This prompt is tied to the menu screen rather than to a screen of its own.
         */
        override val screenType: ScreenType = ScreenType.Menu

        override fun needShow(actions: List<ScreenAction>): Boolean {
            val showCount = actions.findCountForType(RateAppActionType.SHOWN)
            val sendFeedbackCount = actions.findCountForType(RateAppActionType.SEND_FEEDBACK)
            return when {
                // The result stays true only until a SHOWN action is recorded or feedback is sent,
                // so recording SHOWN once is what stops the prompt.
                showCount < 1 && sendFeedbackCount == 0L -> true
                else -> false
            }
        }

    }

}
