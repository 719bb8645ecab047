/*
 * Registers AdEditFragment's presenter with Moxy as a single LOCAL field named "presenter" of type
 * AdEditPresenter.
 */
package com.mirarel.features.ads.addedit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdEditFragment$$PresentersBinder` : PresenterBinder<AdEditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdEditFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<AdEditFragment>("presenter", PresenterType.LOCAL,
            null, AdEditPresenter::class.java) {

        public override fun bind(target: AdEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdEditPresenter
        }

        // The instance comes from the fragment's own providePresenter, that is, the Toothpick
        // scope.
        override fun providePresenter(delegateTarget: AdEditFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
