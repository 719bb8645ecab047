/*
 * Defines the calendar screen keys and the fragment each one shows, so navigation code can open
 * create, edit, detail and settings views by object or class. Most screens call
 * NavigationType.isSpaceCity() inside create() and build either the current fragment or the one
 * imported with an Old suffix, so the check runs on each navigation rather than once. Create, edit
 * and settings screens are DialogScreen and return a DialogFragment, while detail screens are
 * FragmentScreen and return a plain Fragment. Screens without arguments are singleton objects, and
 * screens that need an event id are classes that hold it until create() runs.
 */
package com.quararo.calendar.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.calendar.create.call.CreateCallEventFragment
import com.quararo.calendar.create.massevent.CreateMassEventFragment
import com.quararo.calendar.create.meeting.CreateMeetingEventFragment
import com.quararo.calendar.edit.call.EditCallEventFragment
import com.quararo.calendar.edit.google.EditGoogleEventFragment
import com.quararo.calendar.edit.massevent.EditMassEventFragment
import com.quararo.calendar.edit.meeting.EditMeetingEventFragment
import com.quararo.calendar.edit.show.EditShowEventFragment
import com.quararo.calendar.eventdetailed.googleevent.GoogleEventFragment
import com.quararo.calendar.eventdetailed.massevent.MassEventFragment
import com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventFragment
import com.quararo.calendar.eventdetailed.showevent.ShowEventFragment
import com.quararo.calendar.settings.CalendarSettingsFragment
import com.quararo.calendar.createold.call.CreateCallEventFragment as CreateCallEventFragmentOld
import com.quararo.calendar.createold.massevent.CreateMassEventFragment as CreateMassEventFragmentOld
import com.quararo.calendar.createold.meeting.CreateMeetingEventFragment as CreateMeetingEventFragmentOld
import com.quararo.calendar.editold.call.EditCallEventFragment as EditCallEventFragmentOld
import com.quararo.calendar.editold.massevent.EditMassEventFragment as EditMassEventFragmentOld
import com.quararo.calendar.editold.meeting.EditMeetingEventFragment as EditMeetingEventFragmentOld
import com.quararo.calendar.editold.show.EditShowEventFragment as EditShowEventFragmentOld
import com.quararo.calendar.eventdetailedold.massevent.MassEventFragment as MassEventFragmentOld
import com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventFragment as MeetingCallEventFragmentOld
import com.quararo.calendar.eventdetailedold.showevent.ShowEventFragment as ShowEventFragmentOld

object Screens {

    /**
     * The eventUid goes unchanged to whichever edit fragment the isSpaceCity check picks, and both
     * variants take this same argument.
     */
    class EditCallEventScreen(private val eventUid: String) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) EditCallEventFragment.newInstance(eventUid)
            else EditCallEventFragmentOld.newInstance(eventUid)
    }

    /**
     * This is an object because it carries no argument, so the same instance is reused for every
     * navigation to this dialog.
     */
    object CreateCallEventScreen : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CreateCallEventFragment.newInstance()
            else CreateCallEventFragmentOld.newInstance()
    }

    /**
     * This follows the same pattern as the call edit screen, and eventUid reaches either meeting
     * edit fragment unchanged.
     */
    class EditMeetingEventScreen(private val eventUid: String) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) EditMeetingEventFragment.newInstance(eventUid)
            else EditMeetingEventFragmentOld.newInstance(eventUid)
    }

    class EditMassEventScreen(private val eventUid: String) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) EditMassEventFragment.newInstance(eventUid)
            else EditMassEventFragmentOld.newInstance(eventUid)
    }

    /**
     * Unlike the other edit screens, this one has no isSpaceCity check, so EditGoogleEventFragment
     * serves both navigation types.
     */
    class EditGoogleEventScreen(private val eventId: String) : DialogScreen() {
        override fun create(): DialogFragment = EditGoogleEventFragment.newInstance(eventId)
    }

    /**
     * This screen takes an eventId rather than an eventUid and forwards it as is to either show
     * edit fragment.
     */
    class EditShowEventScreen(private val eventId: String) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) EditShowEventFragment.newInstance(eventId)
            else EditShowEventFragmentOld.newInstance(eventId)
    }

    object CreateMeetingEventScreen : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CreateMeetingEventFragment.newInstance()
            else CreateMeetingEventFragmentOld.newInstance()
    }

    object CreateMassEventScreen : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CreateMassEventFragment.newInstance()
            else CreateMassEventFragmentOld.newInstance()
    }

    /**
     * Settings also skips the isSpaceCity check and always opens CalendarSettingsFragment.
     */
    object CalendarSettingsScreen : DialogScreen() {
        override fun create(): DialogFragment = CalendarSettingsFragment.newInstance()
    }

    /**
     * Both type arguments have defaults, and each branch of create() reads only one of them, so a
     * caller targeting one navigation type can leave the other unset.
     */
    class MeetingCallEventDetailedScreen(
        private val eventUid: String,
        private val eventTypeId: Long = 0,
        private val eventTypeKey: String = ""
    ) : FragmentScreen() {
        /**
         * The space-city branch passes the numeric eventTypeId, while the old fragment receives
         * the string eventTypeKey instead, so eventTypeId is ignored whenever isSpaceCity()
         * returns false.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) MeetingCallEventFragment.newInstance(eventUid, eventTypeId)
            else MeetingCallEventFragmentOld.newInstance(eventUid, eventTypeKey)
    }

    /**
     * The same eventUid goes to either show detail fragment, depending on the isSpaceCity result
     * at creation time.
     */
    class ShowEventDetailedScreen(private val eventUid: String) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) ShowEventFragment.newInstance(eventUid)
            else ShowEventFragmentOld.newInstance(eventUid)
    }

    class MassEventDetailedScreen(private val eventUid: String) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) MassEventFragment.newInstance(eventUid)
            else MassEventFragmentOld.newInstance(eventUid)
    }

    /**
     * Both branches call GoogleEventFragment.newInstance with the same eventUid, so the resulting
     * screen does not depend on isSpaceCity().
     */
    class GoogleEventDetailedScreen(private val eventUid: String) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) GoogleEventFragment.newInstance(eventUid)
            else GoogleEventFragment.newInstance(eventUid)
    }
}
