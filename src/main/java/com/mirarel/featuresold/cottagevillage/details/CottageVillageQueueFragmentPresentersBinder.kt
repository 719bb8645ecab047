/*
 * Lists the fragment's single presenter field for Moxy, which calls providePresenter to create the
 * presenter and bind to store it in the fragment's presenter field.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CottageVillageQueueFragment$$PresentersBinder` : PresenterBinder<CottageVillageQueueFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<CottageVillageQueueFragment>>().apply {
        add(presenterBinder())
    }

    /**
     * LOCAL ties the presenter to this fragment rather than sharing it globally.
     */
    inner class presenterBinder :
        PresenterField<CottageVillageQueueFragment>(PRESENTER_KEY,
            PresenterType.LOCAL,
            null,
            CottageVillageQueuePresenter::class.java) {

        override fun bind(target: CottageVillageQueueFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as CottageVillageQueuePresenter
        }

        override fun providePresenter(fragment: CottageVillageQueueFragment) = fragment.providePresenter()
    }

    companion object {
        /**
         * Matches the fragment's presenter field name.
         */
        private const val PRESENTER_KEY = "presenter"
    }
}
