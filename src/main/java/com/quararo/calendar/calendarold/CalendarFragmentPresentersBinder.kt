/*
 * Tells the MVP library how to supply the fragment's one presenter. A single field descriptor
 * names the presenter property as LOCAL with no tag, creates the instance through the fragment's
 * providePresenter, and assigns it back with a cast.
 */
package com.quararo.calendar.calendarold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `CalendarFragment$$PresentersBinder` : PresenterBinder<CalendarFragment>() {
    override fun getPresenterFields(): List<PresenterField<CalendarFragment>> {
        val presenters = mutableListOf<PresenterField<CalendarFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<CalendarFragment>("presenter", PresenterType.LOCAL, null, CalendarPresenter::class.java) {
        override fun bind(target: CalendarFragment?, presenter: MvpPresenter<*>?) {
            // Both methods need a non-null fragment, because the !! throws otherwise.
            target!!.presenter = presenter as CalendarPresenter
        }

        override fun providePresenter(delegated: CalendarFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
