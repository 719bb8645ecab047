/*
 * What the meeting call detail screen shows: loading, content made of screen elements with a
 * status string resource and an edit permission flag, or an error placeholder.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class MeetingCallEventState {

    object Loading : MeetingCallEventState()

    class Content(
        val elements: List<ScreenElement>,
        @StringRes val statusRes: Int,
        val canEditEvent: Boolean,
    ) : MeetingCallEventState()

    class Error(val uiData: PlaceholderUiData) : MeetingCallEventState()
}
