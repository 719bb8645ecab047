/*
 * Hosts the meeting-event edit screen and passes its event uid to the presenter. newInstance
 * stores the uid in the arguments, the lazy eventUid reads it back, and the injector binds it into
 * a Toothpick module under the EventUid name. providePresenter then resolves the presenter from
 * that scope, so the presenter is built with this uid.
 */
package com.quararo.calendar.edit.meeting

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventFragment
import com.dorroro.calendar.R
import toothpick.config.Module

class EditMeetingEventFragment :
  BaseEditEventFragment<EditMeetingEventInfo>() {

  override val topBarTitle: Int = R.string.calendar_edit_meeting

  @field:InjectPresenter
  override lateinit var presenter: EditMeetingEventPresenter

  /**
   * Throws if the arguments are missing or lack the key; the cast fails if the stored value is not
   * a String.
   */
  private val eventUid: String by lazy {
    (arguments?.get("EVENT_UID")
        ?: throw NullPointerException("No argument for key [EVENT_UID] in ${javaClass.simpleName}")) as String
  }

  /**
   * Reading eventUid here means the arguments must already be set when the injector runs.
   */
  override val injector = ToothpickInjector {
    installModules(
      Module().apply {
        bind(PrimitiveWrapper::class.java)
            .withName(EventUid::class.java)
            .toInstance(PrimitiveWrapper(eventUid))
      }
    )
  }

  @ProvidePresenter
  fun providePresenter(): EditMeetingEventPresenter {
    return scope.getInstance(EditMeetingEventPresenter::class.java)
  }

  companion object {
    fun newInstance(eventUid: String): EditMeetingEventFragment =
        EditMeetingEventFragment()
            .apply {
              // This key must match the one read in eventUid.
              arguments = Bundle().apply { putString("EVENT_UID", eventUid) }
            }
  }
}
