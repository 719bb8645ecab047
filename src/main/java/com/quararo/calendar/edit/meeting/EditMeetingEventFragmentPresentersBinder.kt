/*
 * Moxy binder that gives the fragment one LOCAL presenter field named "presenter" with no tag. It
 * creates that presenter through the fragment's providePresenter and assigns it back into the
 * fragment's presenter property.
 */
package com.quararo.calendar.edit.meeting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditMeetingEventFragment$$PresentersBinder` :
  PresenterBinder<EditMeetingEventFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<EditMeetingEventFragment>> {
    return mutableListOf(
      presenterBinder()
    )
  }

  inner class presenterBinder :
    PresenterField<EditMeetingEventFragment>(
      "presenter",
      PresenterType.LOCAL,
      null,
      EditMeetingEventPresenter::class.java) {

    override fun bind(target: EditMeetingEventFragment?, fieldValue: MvpPresenter<*>) {
      // A null target throws here, and any presenter of another type fails the cast.
      target!!.presenter = fieldValue as EditMeetingEventPresenter
    }

    override fun providePresenter(t: EditMeetingEventFragment): MvpPresenter<*> =
        t.providePresenter()
  }
}
