/*
 * Hosts the call-event editor on the shared edit screen base class, parameterized with the call
 * info type and given its own title string. The event uid arrives through the fragment arguments
 * and is bound into the dependency scope, so the presenter can receive it.
 */
package com.quararo.calendar.edit.call

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventFragment
import com.dorroro.calendar.R

import toothpick.config.Module

class EditCallEventFragment : BaseEditEventFragment<EditCallEventInfo>() {

    override lateinit var presenter: EditCallEventPresenter

    override val topBarTitle: Int = R.string.calendar_edit_call

    /**
     * Lazy, so the arguments are read only when the injector module first needs the uid. A missing
     * argument throws with the key and the class name.
     */
    private val eventUid: String by lazy {
        (arguments?.get(EVENT_UID_KEY)
                ?: throw NullPointerException("No argument for key [$EVENT_UID_KEY] in ${javaClass.simpleName}")) as String
    }

    override val injector: ToothpickInjector = ToothpickInjector({
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(PrimitiveWrapper(eventUid))
        })
    })

    fun providePresenter() = scope.getInstance(EditCallEventPresenter::class.java)

    companion object {
        private const val EVENT_UID_KEY = "EVENT_UID"

        // Use this factory rather than the constructor, because eventUid throws when the argument
        // it stores is absent.
        fun newInstance(eventUid: String) = EditCallEventFragment().apply {
            arguments = Bundle().apply {
                putString(EVENT_UID_KEY, eventUid)
            }
        }
    }
}
