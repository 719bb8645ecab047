/*
 * Connects CreateMeetingEventFragment to its presenter for the MVP library: getPresenterFields
 * returns a single field, whose presenterBinder asks the fragment's providePresenter for an
 * instance and then writes that instance into the fragment's presenter property.
 */
package com.quararo.calendar.create.meeting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateMeetingEventFragment$$PresentersBinder` :
    PresenterBinder<CreateMeetingEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateMeetingEventFragment>> {
        val list = mutableListOf<PresenterField<CreateMeetingEventFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<CreateMeetingEventFragment>(
        "presenter",
        PresenterType.LOCAL, null, CreateMeetingEventPresenter::class.java
    ) {
        override fun bind(target: CreateMeetingEventFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the supplied presenter is not a
            // CreateMeetingEventPresenter. The field name "presenter" given above matches this
            // property.
            target.presenter = presenter as CreateMeetingEventPresenter
        }

        override fun providePresenter(delegateTarget: CreateMeetingEventFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
