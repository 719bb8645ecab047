/*
 * Describes CreateCallEventFragment's single presenter field to the MVP library: providePresenter
 * asks the fragment to build the presenter, and bind writes the chosen instance back into the
 * fragment.
 */
package com.quararo.calendar.create.call

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateCallEventFragment$$PresentersBinder` : PresenterBinder<CreateCallEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateCallEventFragment>> {
        val presenters = mutableListOf<PresenterField<CreateCallEventFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Registered as LOCAL under the field name "presenter" with no custom id.
     */
    inner class presenterBinder : PresenterField<CreateCallEventFragment>("presenter", PresenterType.LOCAL, null, CreateCallEventPresenter::class.java) {
        override fun bind(target: CreateCallEventFragment?, presenter: MvpPresenter<*>?) {
            // Needs a non-null target and a presenter of exactly this class, or it throws.
            target!!.presenter = presenter as CreateCallEventPresenter
        }

        override fun providePresenter(target: CreateCallEventFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
