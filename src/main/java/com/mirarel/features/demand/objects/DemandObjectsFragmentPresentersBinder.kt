/*
 * Tells the MVP library that DemandObjectsFragment has a single presenter field, "presenter", of
 * local type. That presenter is created through the fragment's providePresenter and written back
 * into the field by bind.
 */
package com.mirarel.features.demand.objects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DemandObjectsFragment$$PresentersBinder` : PresenterBinder<DemandObjectsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DemandObjectsFragment>> =
        ArrayList<PresenterField<DemandObjectsFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<DemandObjectsFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        DemandObjectsPresenter::class.java
    ) {
        override fun providePresenter(delegateView: DemandObjectsFragment): MvpPresenter<*> =
            delegateView.providePresenter()

        override fun bind(delegateView: DemandObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for DemandObjectsPresenter and
            // providePresenter returns that type.
            delegateView.presenter = presenter as DemandObjectsPresenter
        }
    }
}
