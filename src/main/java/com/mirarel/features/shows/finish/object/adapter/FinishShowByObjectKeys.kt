/*
 * Holds the keys that make up the finish-show-by-object screen. Each key implements
 * ScreenElementKey, and FinishShowByObjectScreenFactory turns it into a concrete element.
 * Data-class keys compare by their fields, and object keys by identity.
 */
package com.mirarel.features.shows.finish.`object`.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.features.shows.finish.`object`.ResultShows

sealed class FinishShowByObjectKeys {
    data class Header(val headerShows: HeaderFinishShow) : ScreenElementKey

    data class ReadyForDeposit(val isFromRentalDepartment: Boolean) : ScreenElementKey

    data class Reason(val id: Long, val text: String) : ScreenElementKey

    object AnotherReason : ScreenElementKey

    object Spacing : ScreenElementKey

    object WhiteSpacing : ScreenElementKey

    object DateTime : ScreenElementKey

    data class Option(val resultShows: ResultShows) : ScreenElementKey

    /**
     * The factory uses both flags together to pick the comment hint and helper text.
     */
    data class Comment(val isShowFromBuyer: Boolean, val isDone: Boolean) : ScreenElementKey
}
