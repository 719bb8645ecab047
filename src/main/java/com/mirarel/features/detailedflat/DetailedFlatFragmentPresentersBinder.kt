/*
 * Tells the presenter library how to fill DetailedFlatFragment's presenter field:
 * getPresenterFields lists that one field, providePresenter has the fragment create the presenter,
 * and bind writes it back into the fragment.
 */
package com.mirarel.features.detailedflat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedFlatFragment$$PresentersBinder` : PresenterBinder<DetailedFlatFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DetailedFlatFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<DetailedFlatFragment>("presenter", PresenterType.LOCAL, null, DetailedFlatPresenter::class.java) {

        override fun bind(target: DetailedFlatFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as DetailedFlatPresenter
        }

        override fun providePresenter(delegateTarget: DetailedFlatFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
