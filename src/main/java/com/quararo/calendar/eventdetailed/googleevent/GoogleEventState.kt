/*
 * The three screens the presenter renders: loading, the built event elements with an edit
 * permission, or an error placeholder.
 */
package com.quararo.calendar.eventdetailed.googleevent

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class GoogleEventState {

    object Loading : GoogleEventState()
    class Content(val elements: List<ScreenElement>, val canEditEvent: Boolean) : GoogleEventState()
    class Error(val uiData: PlaceholderUiData) : GoogleEventState()
}
