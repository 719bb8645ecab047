/*
 * Tells the MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one field description. Its providePresenter asks the fragment to look
 * the presenter up in its scope, and its bind stores the result in the fragment's presenter field.
 */
package com.mirarel.features.cottagevillage.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CottageVillageQueueFragment$$PresentersBinder` : PresenterBinder<CottageVillageQueueFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CottageVillageQueueFragment>> {
        val info: MutableList<PresenterField<CottageVillageQueueFragment>> = ArrayList()
        info.add(presenterBinder())
        return info
    }

    /**
     * The presenter is LOCAL with a null tag, so it belongs to this fragment instance and is not
     * shared under a named tag.
     */
    inner class presenterBinder : PresenterField<CottageVillageQueueFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CottageVillageQueuePresenter::class.java
    ) {
        override fun bind(target: CottageVillageQueueFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CottageVillageQueuePresenter
        }

        override fun providePresenter(target: CottageVillageQueueFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
