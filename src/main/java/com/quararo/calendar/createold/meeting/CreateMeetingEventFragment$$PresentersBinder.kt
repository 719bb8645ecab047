/*
 * Lets the Moxy presenter machinery fill CreateMeetingEventFragment's presenter field.
 * getPresenterFields returns one entry for a local presenter named "presenter" of type
 * CreateMeetingEventPresenter. Its providePresenter asks the fragment for the instance, and bind
 * writes that instance onto the fragment's field.
 */
package com.quararo.calendar.createold.meeting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `CreateMeetingEventFragment$$PresentersBinder` : PresenterBinder<CreateMeetingEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateMeetingEventFragment>> {
        val list = ArrayList<PresenterField<CreateMeetingEventFragment>>()
        list.add(presenterBinder())
        return list
    }

    open inner class presenterBinder : PresenterField<CreateMeetingEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CreateMeetingEventPresenter::class.java
    ) {
        override fun bind(target: CreateMeetingEventFragment, presenter: MvpPresenter<*>?) {
            // The cast fails at runtime if the presenter is null or of another type, so it must
            // match what providePresenter returns.
            target.presenter = presenter as CreateMeetingEventPresenter
        }

        override fun providePresenter(delegateProvider: CreateMeetingEventFragment)
                : MvpPresenter<*> = delegateProvider.providePresenter()
    }
}
