/*
 * Connects NewTicketsFragment's presenter field to the MVP library's binder mechanism; the binder
 * exposes a single presenter field. The library asks the field for an instance through
 * providePresenter, which delegates to the fragment. It then calls bind to store that instance in
 * the fragment's lateinit presenter. The fragment reads presenter only after bind has run.
 */
package com.quararo.ticketsries.tabsold.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

/**
 * Binder type that the MVP library uses for MortgageTicketsFragment; getPresenterFields is its
 * only entry point.
 */
class `MortgageTicketsFragment$$PresentersBinder` : PresenterBinder<MortgageTicketsFragment>() {

    // Creates the fragment's local presenter and assigns it to the fragment's presenter field.
    inner class presenterBinder : PresenterField<MortgageTicketsFragment>
    (
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java
    ) {
        /**
         * The library passes the presenter as MvpPresenter<*>, so it is cast down; an instance of
         * another class would throw ClassCastException.
         */
        public override fun bind(target: MortgageTicketsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketsListPresenter
        }

        /**
         * Creation is left to the fragment, which resolves the presenter from its own scope
         * instead of building it here.
         */
        override fun providePresenter(objects: MortgageTicketsFragment): MvpPresenter<*> {
            return objects.providePresenter()
        }
    }

    /**
     * A new single-element list is built on each call.
     */
    override fun getPresenterFields(): List<PresenterField<MortgageTicketsFragment>> {
        val presenterFields = ArrayList<PresenterField<MortgageTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
