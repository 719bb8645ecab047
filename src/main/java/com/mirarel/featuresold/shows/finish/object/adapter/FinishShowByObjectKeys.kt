/*
 * Defines the keys for each row of the finish and cancel show screens;
 * FinishShowByObjectScreenFactory turns each key into the row element it shows.
 */
package com.mirarel.featuresold.shows.finish.`object`.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.mirarel.features.shows.finish.`object`.HeaderFinishShow
import com.mirarel.features.shows.finish.`object`.ResultShows

sealed class FinishShowByObjectKeys {

    object Spacing : ScreenElementKey

    object WhiteSpacing : ScreenElementKey

    /**
     * As a data class, a Header built anew with the same header value equals one already in a key
     * list, so it can be used to find that header.
     */
    data class Header(val headerShows: HeaderFinishShow) : ScreenElementKey

    data class Option(val resultShows: ResultShows) : ScreenElementKey

    data class Reason(val id: Long, val text: String) : ScreenElementKey

    data class ReadyForDeposit(val isFromRentalDepartment: Boolean) : ScreenElementKey

    object Comment : ScreenElementKey

}
