/*
 * Lets the MVP library create and inject NewTicketsFragment's single presenter. providePresenter
 * obtains the instance from the fragment. bind then assigns it to the fragment's lateinit
 * presenter, which must happen before the fragment reads that field.
 */
package com.quararo.ticketsries.tabsold.newtickets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

class `NewTicketsFragment$$PresentersBinder` : PresenterBinder<NewTicketsFragment>() {

    // Creates the fragment's local presenter and assigns it to the fragment's presenter field.
    inner class presenterBinder : PresenterField<NewTicketsFragment>
    (
        "presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java
    ) {
        /**
         * Casts down from MvpPresenter<*>; a presenter of another class would throw
         * ClassCastException here.
         */
        public override fun bind(target: NewTicketsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TicketsListPresenter
        }

        /**
         * The fragment supplies the instance from its Toothpick scope.
         */
        override fun providePresenter(objects: NewTicketsFragment): MvpPresenter<*> {
            return objects.providePresenter()
        }
    }

    /**
     * Each call returns a fresh list holding exactly one field.
     */
    override fun getPresenterFields(): List<PresenterField<NewTicketsFragment>> {
        val presenterFields = ArrayList<PresenterField<NewTicketsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
