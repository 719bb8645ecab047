/*
 * Connects EditLayoutsFragment to the MVP library. It declares one LOCAL presenter field named
 * presenter, gets the instance from the fragment's providePresenter, and writes it into the
 * fragment's presenter property.
 */
package com.mirarel.featuresold.estate.layouts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditLayoutsFragment$$PresentersBinder` : PresenterBinder<EditLayoutsFragment>() {

    inner class presenterBinder : PresenterField<EditLayoutsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditLayoutsPresenter::class.java
    ) {

        /**
         * The cast holds because providePresenter returns an EditLayoutsPresenter.
         */
        override fun bind(target: EditLayoutsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditLayoutsPresenter
        }

        override fun providePresenter(delegateTarget: EditLayoutsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<EditLayoutsFragment>> {
        return ArrayList<PresenterField<EditLayoutsFragment>>().apply {
            add(presenterBinder())
        }
    }
}
