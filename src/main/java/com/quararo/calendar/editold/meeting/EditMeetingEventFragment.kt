/*
 * Hosts the meeting edit screen on the shared base edit fragment and passes the event uid from its
 * arguments to the presenter through a DI module. newInstance stores the uid under EVENT_UID and
 * the lazy eventUid reads it back. The injector binds that uid, wrapped, under the EventUid name,
 * and providePresenter takes the presenter from the resulting scope.
 */
package com.quararo.calendar.editold.meeting

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventFragment
import com.dorroro.calendar.R
import toothpick.config.Module

class EditMeetingEventFragment : BaseEditEventFragment<EditMeetingEventInfo>() {

    override val injector = ToothpickInjector {
        // Reading eventUid here forces the lazy lookup, so a fragment created without newInstance
        // throws NullPointerException when this block runs.
        val eventUidWrapper = PrimitiveWrapper(eventUid)
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(eventUidWrapper)
            }
        )

    }

    override val topBarTitle = R.string.calendar_edit_meeting

    // Event uid passed through the fragment arguments
    private val eventUid: String by lazy {
        (arguments?.get("EVENT_UID")
            ?: throw NullPointerException("No argument for key [EVENT_UID] in ${javaClass.simpleName}")) as String
    }

    companion object {

        fun newInstance(eventUid: String): EditMeetingEventFragment {
            val fragment = EditMeetingEventFragment()
            fragment.arguments = Bundle().apply {
                putString("EVENT_UID", eventUid)
            }
            return fragment
        }
    }

    override lateinit var presenter: EditMeetingEventPresenter

    fun providePresenter(): EditMeetingEventPresenter = scope.getInstance(EditMeetingEventPresenter::class.java)

}
