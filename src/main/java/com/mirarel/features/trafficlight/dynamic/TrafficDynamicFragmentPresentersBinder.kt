/*
 * Tells the MVP library how to fill TrafficDynamicFragment's presenter field. getPresenterFields
 * returns a single descriptor for the field named "presenter", marked LOCAL with a null tag. That
 * descriptor creates the instance through the fragment's providePresenter and assigns it back to
 * the field.
 */
package com.mirarel.features.trafficlight.dynamic

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TrafficDynamicFragment$$PresentersBinder` : PresenterBinder<TrafficDynamicFragment>() {
    inner class presenterBinder :
        PresenterField<TrafficDynamicFragment>("presenter", PresenterType.LOCAL, null, TrafficDynamicPresenter::class.java) {

        override fun bind(target: TrafficDynamicFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes null or a presenter of another class.
            target.presenter = presenter as TrafficDynamicPresenter
        }

        override fun providePresenter(target: TrafficDynamicFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<TrafficDynamicFragment>> {
        val binders = mutableListOf<PresenterField<TrafficDynamicFragment>>()

        binders.add(
            presenterBinder()
        )

        return binders
    }
}
