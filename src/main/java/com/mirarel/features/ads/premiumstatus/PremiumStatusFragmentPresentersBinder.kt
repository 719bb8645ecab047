/*
 * Connects PremiumStatusFragment's presenter property to the MVP library. getPresenterFields
 * reports one LOCAL field with a null tag. That field gets its presenter from the fragment's
 * providePresenter and assigns it back to the fragment.
 */
package com.mirarel.features.ads.premiumstatus

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PremiumStatusFragment$$PresentersBinder`: PresenterBinder<PremiumStatusFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PremiumStatusFragment>> {
        val presenterFields = ArrayList<PresenterField<PremiumStatusFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PremiumStatusFragment>("presenter", PresenterType.LOCAL, null, PremiumStatusPresenter::class.java) {
        /**
         * The cast holds because providePresenter returns a PremiumStatusPresenter.
         */
        override fun bind(target: PremiumStatusFragment, presenter: MvpPresenter<*>) { target.presenter = presenter as PremiumStatusPresenter }

        override fun providePresenter(delegateProvider: PremiumStatusFragment): MvpPresenter<*> = delegateProvider.providePresenter()
    }

}
