/*
 * Lets the MVP library find the fragment's presenter field: it reports one local field named
 * presenter of type AdsPresenter, creates it through the fragment's providePresenter, and writes
 * it back into the fragment.
 */
package com.mirarel.featuresold.ads.generalads

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdsFragment$$PresentersBinder`: PresenterBinder<AdsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AdsFragment>> {
        return mutableListOf<PresenterField<AdsFragment>>().also {
            it.add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<AdsFragment>("presenter", PresenterType.LOCAL, null, AdsPresenter::class.java) {

        override fun bind(target: AdsFragment, presenter: MvpPresenter<*>) {
            // The cast works only because this field declares AdsPresenter as its presenter class.
            target.presenter = presenter as AdsPresenter
        }

        override fun providePresenter(target: AdsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
