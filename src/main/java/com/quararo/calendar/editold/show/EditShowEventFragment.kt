/*
 * Hosts the screen for editing a show event. newInstance stores the event uid in the argument
 * bundle, and eventUid reads it back lazily. The injector binds it into the fragment's scope as a
 * PrimitiveWrapper named by EventUid, where the presenter factory looks it up. The MVP library
 * gets the presenter through providePresenter, which takes it from that scope.
 */
package com.quararo.calendar.editold.show

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.calendar.edit.EditShowEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventFragment
import com.dorroro.calendar.R
import toothpick.config.Module

class EditShowEventFragment :
    BaseEditEventFragment<EditShowEventInfo>() {
    override val topBarTitle: Int = R.string.calendar_edit_show

    /**
     * The value is read only on first use, when the injector builds its module. A missing key
     * throws NullPointerException, and a non-String value fails the cast.
     */
    private val eventUid: String by lazy {
        (arguments?.get(EVENT_UID)
            ?: throw NullPointerException("No argument for key [$EVENT_UID] in ${javaClass.simpleName}")) as String
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // The name given here must be the same one the presenter factory asks for, or
            // resolving the presenter's uid will fail.
            bind(PrimitiveWrapper::class.java).withName(EventUid::class.java).toInstance(PrimitiveWrapper(eventUid))
        })
    }

    @InjectPresenter
    override lateinit var presenter: EditShowEventPresenter

    @ProvidePresenter
    fun providePresenter(): EditShowEventPresenter = scope.getInstance(EditShowEventPresenter::class.java)


    companion object {
        private const val EVENT_UID = "EVENT_UID"

        // Use this instead of the bare constructor, because eventUid throws when the argument is
        // missing.
        fun newInstance(eventUid: String): EditShowEventFragment = EditShowEventFragment().apply {
            arguments = Bundle().apply { putString(EVENT_UID, eventUid) }
        }
    }
}
