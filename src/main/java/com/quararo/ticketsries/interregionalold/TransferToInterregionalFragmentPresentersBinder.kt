/*
 * Tells the MVP library which presenter field the fragment has and how to fill it. The library
 * reads getPresenterFields. It then obtains the presenter through providePresenter, which asks the
 * fragment's scope, and hands the result back through bind.
 */
package com.quararo.ticketsries.interregionalold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TransferToInterregionalFragment$$PresentersBinder` :
    PresenterBinder<TransferToInterregionalFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TransferToInterregionalFragment>> {
        val presenters = mutableListOf<PresenterField<TransferToInterregionalFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder :
        PresenterField<TransferToInterregionalFragment>("presenter", PresenterType.LOCAL, null, TransferToInterregionalPresenter::class.java) {
        override fun bind(fragment: TransferToInterregionalFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns the fragment's own
            // TransferToInterregionalPresenter.
            fragment.presenter = presenter as TransferToInterregionalPresenter
        }

        override fun providePresenter(fragment: TransferToInterregionalFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
