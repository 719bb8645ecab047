/*
 * Connects TicketsFragment's presenter field to Moxy. Moxy calls getPresenterFields, uses each
 * field's providePresenter to get an instance from the fragment's own factory, then calls bind to
 * store it in fragment.presenter.
 */
package com.quararo.ticketsries.searchold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("RETURN_TYPE_MISMATCH_ON_INHERITANCE")
class `TicketsFragment$$PresentersBinder` : PresenterBinder<TicketsFragment>() {

    /**
     * Describes the property named "presenter" as a LOCAL presenter with no tag, of type
     * TicketsPresenter.
     */
    inner class presenterBinder : PresenterField<TicketsFragment>("presenter",
            PresenterType.LOCAL, null, TicketsPresenter::class.java) {

        override fun bind(fragment: TicketsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter of any other type.
            fragment.presenter = presenter as TicketsPresenter
        }

        override fun providePresenter(fragment: TicketsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<TicketsFragment>> {
        // A new list holding the single field is built on every call.
        val presenterBinders = ArrayList<PresenterField<TicketsFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }
}
