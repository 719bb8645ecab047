/*
 * Connects the fragment's presenter property to the MVP library. The library gets a list with one
 * field description, naming "presenter", a local presenter type and the
 * ObjectCharacteristicsPresenter class. It obtains the instance through the fragment's
 * providePresenter and stores it back with bind.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

//GENERATED FILE

class `ObjectCharacteristicsFragment$$PresentersBinder` : PresenterBinder<ObjectCharacteristicsFragment>() {
    /**
     * Holds one entry, since the fragment has one presenter property.
     */
    override fun getPresenterFields() = mutableListOf<PresenterField<ObjectCharacteristicsFragment>>(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<ObjectCharacteristicsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ObjectCharacteristicsPresenter::class.java
    ) {
        override fun bind(
            target: ObjectCharacteristicsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast fails for a presenter of any other class.
            target.presenter = presenter as ObjectCharacteristicsPresenter
        }

        override fun providePresenter(delegateTag: ObjectCharacteristicsFragment): MvpPresenter<*> {
            // Defers creation to the fragment, so the instance comes from its injection scope.
            return delegateTag.providePresenter()
        }
    }


}
