/*
 * Links the fragment's presenter field to the MVP library. It declares one LOCAL field named
 * "presenter", gets instances through the fragment's providePresenter and assigns them back with a
 * cast. getPresenterFields returns a new list holding just this field.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MeetingCallEventFragment$$PresentersBinder` : PresenterBinder<MeetingCallEventFragment>() {
    inner class presenterBinder :
        PresenterField<MeetingCallEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MeetingCallEventPresenter::class.java
        ) {
        /**
         * The field declares MeetingCallEventPresenter as its class, which matches the type this
         * cast expects.
         */
        override fun bind(target: MeetingCallEventFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MeetingCallEventPresenter
        }

        override fun providePresenter(target: MeetingCallEventFragment) =
            target.providePresenter()
    }

    override fun getPresenterFields() = ArrayList<PresenterField<MeetingCallEventFragment>>().also {
        it.add(presenterBinder())
    }
}
