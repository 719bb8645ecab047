/*
 * Moxy's binder for InternalTicketsListFragment, reporting its single presenter field and writing
 * the presenter Moxy supplies into the fragment's lateinit property.
 */
package com.quararo.ticketsries.internaltickets.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `InternalTicketsListFragment$$PresentersBinder` : PresenterBinder<InternalTicketsListFragment>() {

    /**
     * Builds a fresh one-element list on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<InternalTicketsListFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<InternalTicketsListFragment>("presenter", PresenterType.LOCAL, null, InternalTicketsListPresenter::class.java) {

        override fun bind(target: InternalTicketsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InternalTicketsListPresenter
        }

        // Creation goes through the fragment's @ProvidePresenter method, which takes the presenter
        // from the fragment's Toothpick scope.
        override fun providePresenter(delegateTarget: InternalTicketsListFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
