/*
 * Tells Moxy about the fragment's single presenter field, a local presenter with no tag. bind
 * writes the presenter into the fragment's lateinit field. providePresenter delegates to the
 * fragment's own @ProvidePresenter method, so the instance comes from the fragment's scope.
 */
package com.veltario.objectsui.newcomplex.offers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Looked up by Moxy through its generated class name
class `OffersFragment$$PresentersBinder` :
    PresenterBinder<OffersFragment>() {
    inner class presenterBinder :
        PresenterField<OffersFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            OffersPresenter::class.java
        ) {
        override fun bind(target: OffersFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OffersPresenter
        }

        override fun providePresenter(delegated: OffersFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<OffersFragment>> {
        val presenters = mutableListOf<PresenterField<OffersFragment>>()
        presenters += presenterBinder()
        return presenters
    }
}
