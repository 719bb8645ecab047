/*
 * Lets Moxy manage the fragment's presenter field. It reports a single LOCAL field with no tag for
 * AdPublicationDatePresenter. bind writes the created instance into the fragment, and
 * providePresenter hands creation back to the fragment's own providePresenter, which takes the
 * presenter from its DI scope.
 */
package com.mirarel.features.ads.addinfo.date

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdPublicationDateFragment$$PresentersBinder` : PresenterBinder<AdPublicationDateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdPublicationDateFragment>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<AdPublicationDateFragment>(
        "presenter", PresenterType.LOCAL,
        null, AdPublicationDatePresenter::class.java
    ) {
        override fun bind(target: AdPublicationDateFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdPublicationDatePresenter
        }

        override fun providePresenter(delegated: AdPublicationDateFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
