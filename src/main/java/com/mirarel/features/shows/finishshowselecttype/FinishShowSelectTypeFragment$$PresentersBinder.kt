/*
 * Moxy binder for FinishShowSelectTypeFragment's one LOCAL, untagged presenter field; Moxy creates
 * the presenter through the fragment's providePresenter and assigns it with bind.
 */
package com.mirarel.features.shows.finishshowselecttype

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishShowSelectTypeFragment$$PresentersBinder` : PresenterBinder<FinishShowSelectTypeFragment>() {
    /**
     * PresenterBinder() here is the inner class below, which shadows the imported Moxy
     * PresenterBinder inside this class. Renaming either one changes what this call builds.
     */
    override fun getPresenterFields(): MutableList<PresenterField<FinishShowSelectTypeFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FinishShowSelectTypeFragment>(
        "presenter", PresenterType.LOCAL, null, FinishShowSelectTypePresenter::class.java
    ) {
        override fun bind(target: FinishShowSelectTypeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FinishShowSelectTypePresenter
        }

        override fun providePresenter(delegated: FinishShowSelectTypeFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
