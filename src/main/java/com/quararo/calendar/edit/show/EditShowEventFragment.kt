/*
 * Edit screen for a show event, built on the shared edit fragment. The event uid is stored in the
 * fragment arguments by newInstance, then bound into a Toothpick module under the EventUid name.
 * The presenter is created from the fragment's scope, where that binding is available, so the
 * fragment must be created through newInstance.
 */
package com.quararo.calendar.edit.show

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventFragment
import com.dorroro.calendar.R

import toothpick.config.Module

class EditShowEventFragment : BaseEditEventFragment<EditShowEventInfo>() {

    companion object {
        fun newInstance(eventUid: String) =
            EditShowEventFragment().apply {
                arguments = Bundle().apply { putString("EVENT_UID", eventUid) }
            }
    }

    /**
     * The argument is read lazily, on first use, after newInstance has set the arguments.
     */
    private val eventUid: String by lazy {
        (arguments?.get("EVENT_UID")
            ?: NullPointerException("No argument for key [EVENT_UID] in ${javaClass.simpleName}")) as String
    }

    override val topBarTitle = R.string.calendar_edit_show

    @InjectPresenter
    override lateinit var presenter: EditShowEventPresenter

    @ProvidePresenter
    fun providePresenter(): EditShowEventPresenter =
        scope.getInstance(EditShowEventPresenter::class.java)

    override val injector =
        ToothpickInjector {
            installModules(Module().apply {
                // The binding name must match the EventUid qualifier on the presenter's
                // constructor, and the factory looks the value up by that name.
                bind(PrimitiveWrapper::class.java).withName(EventUid::class.java)
                    .toInstance(PrimitiveWrapper(eventUid))
            })
        }
}
