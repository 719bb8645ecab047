/*
 * Tells the MVP library how to fill AdsListFragment's presenter field. It lists that single field,
 * creates the presenter through the fragment's own providePresenter and assigns the result back.
 */
package com.mirarel.featuresold.ads.adslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdsListFragment$$PresentersBinder` : PresenterBinder<AdsListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AdsListFragment>> {
        val presenterBinders = ArrayList<PresenterField<AdsListFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * The name "presenter" must match the fragment property that bind assigns.
     */
    inner class presenterBinder : PresenterField<AdsListFragment>("presenter", PresenterType.LOCAL, null, AdsListPresenter::class.java) {
        override fun bind(target: AdsListFragment, presenter: MvpPresenter<*>?) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.presenter = presenter as AdsListPresenter
        }

        override fun providePresenter(delegateTargetFragment: AdsListFragment): MvpPresenter<*> {
            return delegateTargetFragment.providePresenter()
        }
    }
}
