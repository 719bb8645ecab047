/*
 * Tells the MVP framework how to create and inject the presenter of JuristicTasksFragment, using
 * one local, untagged field entry. The presenter comes from the fragment's own providePresenter
 * and is then cast and assigned to its presenter field.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `JuristicTasksFragment$$PresentersBinder` : PresenterBinder<JuristicTasksFragment>() {

    inner class presenterBinder : PresenterField<JuristicTasksFragment>(
        "presenter",
        PresenterType.LOCAL,
        null as String?,
        JuristicTasksPresenter::class.java
    ) {

        override fun bind(target: JuristicTasksFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because providePresenter on the fragment returns a
            // JuristicTasksPresenter.
            target.presenter = presenter as JuristicTasksPresenter
        }

        override fun providePresenter(delegateOnly: JuristicTasksFragment): MvpPresenter<*> {
            return delegateOnly.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<JuristicTasksFragment>> {
        // Capacity is one because the fragment declares a single @InjectPresenter field.
        val presenterFields = ArrayList<PresenterField<JuristicTasksFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
