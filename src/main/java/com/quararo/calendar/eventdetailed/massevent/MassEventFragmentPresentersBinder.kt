/*
 * Links MassEventFragment's presenter field to the MVP library: it declares one LOCAL presenter
 * field with no tag, leaves creation to the fragment's providePresenter, and on binding assigns
 * the supplied presenter to the fragment.
 */
package com.quararo.calendar.eventdetailed.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MassEventFragment$$PresentersBinder` : PresenterBinder<MassEventFragment>() {
    override fun getPresenterFields() = listOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<MassEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MassEventPresenter::class.java) {
        override fun bind(fragment: MassEventFragment, presenter: MvpPresenter<*>?) {
            // Throws if the supplied presenter is null or not a MassEventPresenter.
            fragment.presenter = presenter as MassEventPresenter
        }

        override fun providePresenter(fragment: MassEventFragment) = fragment.providePresenter()
    }
}
