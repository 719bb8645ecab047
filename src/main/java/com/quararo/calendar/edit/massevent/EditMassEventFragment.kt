/*
 * Hosts the mass-event edit screen. newInstance stores the event uid in the fragment arguments.
 * The injector reads the uid lazily and binds it into a Toothpick module under the EventUid
 * qualifier, so the EditMassEventPresenter obtained from scope receives it.
 */
package com.quararo.calendar.edit.massevent

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventFragment
import com.dorroro.calendar.R

import toothpick.config.Module

class EditMassEventFragment : BaseEditEventFragment<EditMassEventInfo>() {

    companion object {

        private val EVENT_UID = "EVENT_UID"

        fun newInstance(eventUid: String): EditMassEventFragment {
            return EditMassEventFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_UID, eventUid)
                }
            }
        }
    }

    /**
     * Throws instead of yielding null when the fragment was built without newInstance, so a
     * successful read gives a non-null String.
     */
    private val eventUid by lazy {
        (arguments?.get(EVENT_UID)
            ?: throw NullPointerException("No argument for key [$EVENT_UID] in ${javaClass.simpleName}")) as String
    }

    @InjectPresenter
    override lateinit var presenter: EditMassEventPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(EditMassEventPresenter::class.java)

    /**
     * This module has to be installed before providePresenter resolves the presenter, because the
     * presenter factory looks the wrapped uid up under this name.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module.bind(PrimitiveWrapper::class.java)
            .withName(EventUid::class.java)
            .toInstance(PrimitiveWrapper(eventUid))
        installModules(module)
    }

    override val topBarTitle = R.string.calendar_edit_mass_event

}
