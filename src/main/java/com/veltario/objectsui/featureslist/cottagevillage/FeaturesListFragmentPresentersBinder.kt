/*
 * Links the fragment's presenter property to the MVP library. getPresenterFields reports a single
 * local presenter field. The library creates it through the fragment's providePresenter, and bind
 * assigns the result back to the fragment's presenter property.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeaturesListFragment$$PresentersBinder` : PresenterBinder<FeaturesListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeaturesListFragment>> {
        val presenters = java.util.ArrayList<PresenterField<FeaturesListFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder
        : PresenterField<FeaturesListFragment>("presenter", PresenterType.LOCAL, null, FeaturesListPresenter::class.java) {
        override fun bind(target: FeaturesListFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast relies on the library passing the instance that providePresenter
            // created for this field.
            target.presenter = presenter as FeaturesListPresenter
        }

        override fun providePresenter(delegateTarget: FeaturesListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
