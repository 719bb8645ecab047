/*
 * Models what the screen shows: a loading state, content built from screen elements plus whether
 * editing is allowed, or an error placeholder.
 */
package com.quararo.calendar.eventdetailed.massevent

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class MassEventState {

    object Loading : MassEventState()

    class Content(
            val elements: List<ScreenElement>,
            val canEditEvent: Boolean
        ) : MassEventState()

    class Error(val uiData: PlaceholderUiData) : MassEventState()
}
