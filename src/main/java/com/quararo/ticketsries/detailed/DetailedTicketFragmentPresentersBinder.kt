package com.quararo.ticketsries.detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedTicketFragment$$PresentersBinder` : PresenterBinder<DetailedTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DetailedTicketFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter
     * (nothing else sets the field: the fragment has no member injector).
     */
    inner class presenterBinder :
        PresenterField<DetailedTicketFragment>("presenter", PresenterType.LOCAL, null, DetailedTicketPresenter::class.java) {

        override fun bind(target: DetailedTicketFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailedTicketPresenter
        }

        override fun providePresenter(delegateTarget: DetailedTicketFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
