/*
 * Fragment for editing a mass event. It reads the event uid from its arguments, binds it under the
 * EventUid name in its Toothpick scope, and gets its EditMassEventPresenter from that scope. The
 * presenter therefore receives the uid through injection rather than directly from the fragment.
 */
package com.quararo.calendar.editold.massevent

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.calendar.edit.EditMassEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventFragment
import com.dorroro.calendar.R
import toothpick.Scope
import toothpick.config.Module

class EditMassEventFragment : BaseEditEventFragment<EditMassEventInfo>() {

    @InjectPresenter
    override lateinit var presenter: EditMassEventPresenter

    @ProvidePresenter
    fun providePresenter(): EditMassEventPresenter {
        // The scope holds the uid binding from injector, which the presenter's factory looks up by
        // the EventUid name.
        return scope.getInstance(EditMassEventPresenter::class.java)
    }

    override val topBarTitle: Int = R.string.calendar_edit_mass_event

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EventUid::class.java)
                .toInstance(PrimitiveWrapper(eventUid))
        })
    }

    /**
     * Read on first use. A missing EVENT_UID argument throws NullPointerException with this
     * class's name, so create the fragment through newInstance.
     */
    private val eventUid: String by lazy {
        arguments?.get("EVENT_UID") as String?
            ?: throw NullPointerException("No argument for key [EVENT_UID] in ${javaClass.simpleName}")
    }

    companion object {
        /**
         * Stores the uid under the same EVENT_UID key that eventUid reads back.
         */
        fun newInstance(eventUid: String) = EditMassEventFragment().apply {
            arguments = Bundle().apply {
                putString("EVENT_UID", eventUid)
            }
        }
    }
}
