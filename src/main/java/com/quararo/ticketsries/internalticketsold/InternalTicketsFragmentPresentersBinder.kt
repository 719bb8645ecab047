/*
 * Presenter binder for InternalTicketsFragment. The MVP library reads its single field, creates
 * the presenter through the fragment, and then assigns it to the fragment's presenter property.
 */
package com.quararo.ticketsries.internalticketsold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `InternalTicketsFragment$$PresentersBinder` : PresenterBinder<InternalTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<InternalTicketsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<InternalTicketsFragment>("presenter", PresenterType.LOCAL, null, InternalTicketsPresenter::class.java) {

        // This cast holds because the field is declared with InternalTicketsPresenter::class.java;
        // a presenter of another class would throw ClassCastException.
        override fun bind(target: InternalTicketsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InternalTicketsPresenter
        }

        override fun providePresenter(delegateTarget: InternalTicketsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
