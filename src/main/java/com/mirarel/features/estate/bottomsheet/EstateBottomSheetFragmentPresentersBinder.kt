/*
 * Tells Moxy how to fill the fragment's presenter field. It declares one local presenter with a
 * null tag, created by the fragment's own providePresenter and written back into the lateinit
 * property.
 */
package com.mirarel.features.estate.bottomsheet

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateBottomSheetFragment$$PresentersBinder` : PresenterBinder<EstateBottomSheetFragment>() {

    override fun getPresenterFields(): List<PresenterField<EstateBottomSheetFragment>> {
        return ArrayList<PresenterField<EstateBottomSheetFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder :
        PresenterField<EstateBottomSheetFragment>(
            "presenter", PresenterType.LOCAL, null,
            EstateBottomSheetPresenter::class.java
        ) {

        /**
         * The cast holds because Moxy hands back the presenter built by providePresenter for this
         * field.
         */
        override fun bind(target: EstateBottomSheetFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as EstateBottomSheetPresenter
        }

        override fun providePresenter(delegated: EstateBottomSheetFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
