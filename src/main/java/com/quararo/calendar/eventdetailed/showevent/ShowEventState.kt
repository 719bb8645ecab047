/*
 * Describes the three screens the event view can show: built content with a status string and edit
 * flag, an error placeholder, or loading.
 */
package com.quararo.calendar.eventdetailed.showevent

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
