/*
 * Supplies Moxy with the fragment's single presenter field, declared as a local presenter named
 * presenter with no tag. The instance is obtained through the fragment's providePresenter and
 * written back into that field.
 */
package com.quararo.ticketsries.interregional

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TransferToInterregionalFragment$$PresentersBinder` : PresenterBinder<TransferToInterregionalFragment>() {

    override fun getPresenterFields(): List<PresenterField<TransferToInterregionalFragment>> {
        return ArrayList<PresenterField<TransferToInterregionalFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<TransferToInterregionalFragment>(
            "presenter", PresenterType.LOCAL, null, TransferToInterregionalPresenter::class.java) {

        override fun bind(target: TransferToInterregionalFragment, presenter: MvpPresenter<*>) {
            // The cast is needed because Moxy passes the presenter as an MvpPresenter of any type.
            target.presenter = presenter as TransferToInterregionalPresenter
        }

        override fun providePresenter(delegateTag: TransferToInterregionalFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
