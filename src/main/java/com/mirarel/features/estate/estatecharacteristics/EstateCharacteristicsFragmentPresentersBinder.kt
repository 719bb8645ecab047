/*
 * Supplies Moxy with the fragment's single presenter field, "presenter", registered as LOCAL under
 * the EstateCharacteristicsPresenter class with a null tag. Moxy creates the instance through the
 * fragment's providePresenter, which resolves it from the Toothpick scope, and bind writes it back
 * into the fragment's lateinit field.
 */
package com.mirarel.features.estate.estatecharacteristics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateCharacteristicsFragment$$PresentersBinder` : PresenterBinder<EstateCharacteristicsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EstateCharacteristicsFragment>> {
        val binders = mutableListOf<PresenterField<EstateCharacteristicsFragment>>()
        binders.add(presenterBinder())
        return binders
    }

    inner class presenterBinder : PresenterField<EstateCharacteristicsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EstateCharacteristicsPresenter::class.java,
    ) {
        override fun bind(target: EstateCharacteristicsFragment, presenter: MvpPresenter<*>?) {
            // The cast relies on Moxy passing the instance made by providePresenter below.
            target.presenter = presenter as EstateCharacteristicsPresenter
        }

        override fun providePresenter(delegateTarget: EstateCharacteristicsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
