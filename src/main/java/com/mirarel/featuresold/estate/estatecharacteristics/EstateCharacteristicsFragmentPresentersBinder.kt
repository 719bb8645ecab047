/*
 * Lets Moxy's delegate find the fragment's presenter field. The delegate reads the field list and
 * calls providePresenter when its store holds no presenter for this field. It then hands the
 * presenter to bind, which assigns the fragment's property.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Exposes the fragment's single presenter field, a LOCAL presenter with no tag taken from the fragment's DI scope.
 */
class `EstateCharacteristicsFragment$$PresentersBinder` : PresenterBinder<EstateCharacteristicsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateCharacteristicsFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<EstateCharacteristicsFragment>("presenter", PresenterType.LOCAL, null, EstateCharacteristicsPresenter::class.java) {
        override fun bind(target: EstateCharacteristicsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares EstateCharacteristicsPresenter as its
            // class; any other presenter type would throw ClassCastException here.
            target.presenter = presenter as EstateCharacteristicsPresenter
        }

        override fun providePresenter(delegate: EstateCharacteristicsFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
