/*
 * Lists the three states the screen renders: loading, content with its screen elements and edit
 * flag, or an error placeholder.
 */
package com.quararo.calendar.eventdetailedold.massevent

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
