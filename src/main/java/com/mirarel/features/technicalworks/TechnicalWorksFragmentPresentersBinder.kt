/*
 * Connects TechnicalWorksFragment to Moxy by declaring one LOCAL presenter field named presenter
 * of type TechnicalWorksPresenter. Moxy obtains the instance through the fragment's
 * providePresenter and then stores it in the fragment's presenter property.
 */
package com.mirarel.features.technicalworks

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TechnicalWorksFragment$$PresentersBinder` : PresenterBinder<TechnicalWorksFragment>() {

    inner class presenterBinder : PresenterField<TechnicalWorksFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TechnicalWorksPresenter::class.java
    ) {
        override fun bind(target: TechnicalWorksFragment, presenter: MvpPresenter<*>) {
            // The cast expects the object made by providePresenter, so any other presenter type
            // would throw ClassCastException.
            target.presenter = presenter as TechnicalWorksPresenter
        }

        override fun providePresenter(targetDelegate: TechnicalWorksFragment): MvpPresenter<*> =
            targetDelegate.providePresenter()
    }

    public override fun getPresenterFields(): MutableList<PresenterField<TechnicalWorksFragment>>{
        val presenterFields = arrayListOf<PresenterField<TechnicalWorksFragment>>()
        // Each call builds a new list that holds exactly one field.
        presenterFields.add(presenterBinder())
        return presenterFields
    }

}
