/*
 * Connects PhotographingTicketsFragment to the MVP library by registering its single presenter
 * field, named "presenter", as a LOCAL presenter of type PhotographingTicketsPresenter. The
 * library builds that presenter with providePresenter and then hands it back through bind, which
 * assigns it to the fragment's field.
 */
package com.quararo.ticketsries.photographing.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PhotographingTicketsFragment$$PresentersBinder` : PresenterBinder<PhotographingTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PhotographingTicketsFragment>> {
        return arrayListOf<PresenterField<PhotographingTicketsFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<PhotographingTicketsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PhotographingTicketsPresenter::class.java
    ) {

        override fun bind(target: PhotographingTicketsFragment, presenter: MvpPresenter<*>?) {
            // The field is non-null, so a null presenter or a presenter of another type fails this
            // cast.
            target.presenter = presenter as PhotographingTicketsPresenter
        }

        override fun providePresenter(delegateProvider: PhotographingTicketsFragment): MvpPresenter<*> {
            // Creation goes through the fragment's @ProvidePresenter method, which takes the
            // instance from the fragment's scope.
            return delegateProvider.providePresenter()
        }
    }
}
