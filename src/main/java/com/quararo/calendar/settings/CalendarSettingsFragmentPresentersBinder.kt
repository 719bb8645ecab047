/*
 * Tells the MVP library about the one presenter field on CalendarSettingsFragment, and how to
 * create that presenter and assign it to the fragment.
 */
package com.quararo.calendar.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// generated, don't change
class `CalendarSettingsFragment$$PresentersBinder` : PresenterBinder<CalendarSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CalendarSettingsFragment>> {
        // The list holds exactly one field, because the fragment declares a single injected
        // presenter.
        val presenterFields = mutableListOf<PresenterField<CalendarSettingsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Registers the field named "presenter" as a LOCAL presenter of type
     * CalendarSettingsPresenter.
     */
    inner class presenterBinder : PresenterField<CalendarSettingsFragment>("presenter", PresenterType.LOCAL, null, CalendarSettingsPresenter::class.java) {
        override fun bind(target: CalendarSettingsFragment, presenter: MvpPresenter<*>?) {
            // Unchecked cast: a presenter of any other type would throw ClassCastException here.
            target.presenter = presenter as CalendarSettingsPresenter
        }

        override fun providePresenter(target: CalendarSettingsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
