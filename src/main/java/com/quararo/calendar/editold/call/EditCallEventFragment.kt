/*
 * Screen for editing a call event, built on the shared edit fragment. The event uid travels in the
 * arguments bundle under "EVENT_UID", is read lazily, and is bound into the Toothpick module as a
 * PrimitiveWrapper named EventUid. The presenter is then pulled from that scope, so the binding
 * must exist before providePresenter runs.
 */
package com.quararo.calendar.editold.call

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.calendar.edit.EditCallEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventFragment
import com.dorroro.calendar.R
import toothpick.config.Module

class EditCallEventFragment : BaseEditEventFragment<EditCallEventInfo>() {

    companion object {
        /**
         * Use this builder, because eventUid fails if the argument is absent.
         */
        fun newInstance(eventUid: String): EditCallEventFragment =
            EditCallEventFragment().apply { arguments = Bundle().apply { putString("EVENT_UID", eventUid) } }
    }

    @InjectPresenter
    override lateinit var presenter: EditCallEventPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(EditCallEventPresenter::class.java)

    /**
     * The qualifier class here must match the one the presenter factory asks for, or the uid
     * cannot be resolved.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply { bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(PrimitiveWrapper(eventUid)) })
    }

    override val topBarTitle: Int
        get() = R.string.calendar_edit_call

    /**
     * Throws NullPointerException on first access if the key is missing, and ClassCastException if
     * the stored value is not a String.
     */
    private val eventUid by lazy {
        (arguments?.get("EVENT_UID")
            ?: throw NullPointerException(
                "No argument for key [EVENT_UID] in ${javaClass.simpleName}",
            )) as String
    }
}
