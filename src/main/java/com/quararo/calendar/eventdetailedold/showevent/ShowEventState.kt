/*
 * Describes what the event screen renders: built screen elements with a status string resource and
 * an edit flag, an error placeholder, or a loading marker.
 */
package com.quararo.calendar.eventdetailedold.showevent

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class ShowEventState {
    class Content(
        val elements: List<ScreenElement>,
        @StringRes val statusRes: Int,
        val canEditEvent: Boolean,
    ) : ShowEventState()

    class Error(val uiData: PlaceholderUiData) : ShowEventState()
    object Loading : ShowEventState()
}
