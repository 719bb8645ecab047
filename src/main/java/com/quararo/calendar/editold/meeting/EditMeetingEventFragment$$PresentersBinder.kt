/*
 * Registers the fragment's one presenter field with Moxy. getPresenterFields returns a single
 * LOCAL field named presenter. That field asks the fragment to build the presenter through
 * providePresenter, then assigns the result back to the fragment in bind.
 */
package com.quararo.calendar.editold.meeting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `EditMeetingEventFragment$$PresentersBinder` : PresenterBinder<EditMeetingEventFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditMeetingEventFragment>> {
        return mutableListOf<PresenterField<EditMeetingEventFragment>>(presenterBinder())
    }

    open inner class presenterBinder : PresenterField<EditMeetingEventFragment>("presenter", PresenterType.LOCAL, null, EditMeetingEventPresenter::class.java) {
        override fun bind(target: EditMeetingEventFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the fragment's providePresenter returns only
            // EditMeetingEventPresenter.
            target.presenter = presenter as EditMeetingEventPresenter
        }

        override fun providePresenter(delegateProvider: EditMeetingEventFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
