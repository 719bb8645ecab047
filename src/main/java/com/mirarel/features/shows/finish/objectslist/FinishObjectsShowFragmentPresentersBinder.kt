/*
 * Tells the MVP library how to fill the fragment's presenter property. It declares a single local
 * presenter field with no tag, creates the presenter through the fragment's providePresenter, and
 * assigns it into the fragment's lateinit property.
 */
package com.mirarel.features.shows.finish.objectslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishObjectsShowFragment$$PresentersBinder` : PresenterBinder<FinishObjectsShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FinishObjectsShowFragment>>? {
        return mutableListOf<PresenterField<FinishObjectsShowFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<FinishObjectsShowFragment>("presenter",
            PresenterType.LOCAL,
            null,
            FinishObjectsShowPresenter::class.java) {
        override fun bind(target: FinishObjectsShowFragment, presenter: MvpPresenter<*>?) {
            // This assignment makes the fragment's lateinit presenter usable. The cast relies on
            // the library passing the FinishObjectsShowPresenter built by providePresenter.
            target.presenter = presenter as FinishObjectsShowPresenter
        }

        override fun providePresenter(delegateTarget: FinishObjectsShowFragment) = delegateTarget.providePresenter()
    }

}
