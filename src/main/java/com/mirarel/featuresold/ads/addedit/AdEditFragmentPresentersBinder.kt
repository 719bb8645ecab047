/*
 * Connects the fragment's presenter field to the MVP library. It declares one local presenter
 * field, gets the instance through the fragment's providePresenter, and writes the created
 * presenter back into the fragment.
 */
package com.mirarel.featuresold.ads.addedit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("DEPRECATION")
class `AdEditFragment$$PresentersBinder` : PresenterBinder<AdEditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdEditFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<AdEditFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AdEditPresenter::class.java
    ) {

        override fun bind(target: AdEditFragment, presenter: MvpPresenter<*>) {
            // The cast has no check; the instance is the one providePresenter supplied.
            target.presenter = presenter as AdEditPresenter
        }

        override fun providePresenter(delegateTarget: AdEditFragment) = delegateTarget.providePresenter()
    }
}
