/*
 * Connects AdInfoFragment to its presenter for Moxy. getPresenterFields lists one field: its
 * providePresenter asks the fragment to create the AdInfoPresenter, and its bind assigns that
 * presenter back to the fragment's presenter property.
 */
package com.mirarel.features.ads.addinfo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdInfoFragment$$PresentersBinder` : PresenterBinder<AdInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdInfoFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<AdInfoFragment>("presenter", PresenterType.LOCAL, null, AdInfoPresenter::class.java) {

        // The cast holds because this field declares AdInfoPresenter as its presenter class.
        override fun bind(target: AdInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdInfoPresenter
        }

        override fun providePresenter(delegateTarget: AdInfoFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
