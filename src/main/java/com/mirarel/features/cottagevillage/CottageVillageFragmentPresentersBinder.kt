/*
 * Tells the MVP library how to fill CottageVillageFragment's presenter field. One LOCAL field is
 * declared, with no tag, which the fragment's providePresenter creates and bind assigns back.
 */
package com.mirarel.features.cottagevillage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CottageVillageFragment$$PresentersBinder` : PresenterBinder<CottageVillageFragment>() {
    inner class presenterBinder: PresenterField<CottageVillageFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CottageVillagePresenter::class.java
    ) {
        /**
         * A null or differently typed presenter makes this cast throw.
         */
        override fun bind(target: CottageVillageFragment, presenter: MvpPresenter<*>?) {
            with(target) {
                this.presenter =
                    presenter as CottageVillagePresenter
            }
        }
        override fun providePresenter(delegated: CottageVillageFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * Only one presenter field is declared, so the list always has exactly one entry.
     */
    override fun getPresenterFields(): List<PresenterField<CottageVillageFragment>> {
        return mutableListOf<PresenterField<CottageVillageFragment>>().apply {
            add( presenterBinder() )
        }
    }

}
