/*
 * Hosts the edit screen for an event that carries the "added from Google calendar" subtitle.
 * newInstance stores the event uid in the arguments bundle, and eventUid reads it back. The
 * injector binds that uid into the DI scope as a PrimitiveWrapper named by EventUid, and the
 * presenter that providePresenter takes from the scope receives it there. After the base view is
 * created, the fragment sets the top-bar subtitle.
 */
package com.quararo.calendar.edit.google

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventFragment
import com.dorroro.calendar.R

import toothpick.config.Module

class EditGoogleEventFragment : BaseEditEventFragment<EditGoogleEventInfo>() {

    @InjectPresenter()
    override lateinit var presenter: EditGoogleEventPresenter

    @ProvidePresenter()
    fun providePresenter(): EditGoogleEventPresenter = scope.getInstance(EditGoogleEventPresenter::class.java)

    /**
     * This is lazy, so the bundle is read on first access and not during construction, when
     * newInstance has not yet set the arguments. A missing or null value throws
     * NullPointerException naming the key and this class.
     */
    private val eventUid: String by lazy {
        val uid = arguments?.get(EVENT_UID) as String?
        uid ?: throw NullPointerException("No argument for key [${EVENT_UID}] in ${javaClass.simpleName}")
    }

    override val topBarTitle: Int = R.string.calendar_edit_mass_event

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EventUid::class.java)
                .toInstance(PrimitiveWrapper(eventUid))
        })
    }

    companion object {
        private const val EVENT_UID = "EVENT_UID"

        fun newInstance(eventUid: String) = EditGoogleEventFragment().apply {
            arguments = Bundle().apply {
                putString(EVENT_UID, eventUid)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editEvent.topBar.setSubtitle(R.string.added_from_google_calendar)
    }

}
