/*
 * Connects TrafficLightFragment to Moxy by declaring one LOCAL presenter field named presenter of
 * type TrafficLightPresenter. Moxy creates the instance through the fragment's providePresenter
 * and then assigns it to the fragment's presenter property.
 */
package com.mirarel.features.trafficlight

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TrafficLightFragment$$PresentersBinder` : PresenterBinder<TrafficLightFragment>() {

    inner class presenterBinder : PresenterField<TrafficLightFragment>("presenter", PresenterType.LOCAL, null, TrafficLightPresenter::class.java) {
        /**
         * The cast expects the object made by providePresenter, so any other type would throw
         * ClassCastException.
         */
        override fun bind(target: TrafficLightFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrafficLightPresenter
        }

        override fun providePresenter(targetDelegate: TrafficLightFragment): MvpPresenter<*> =
            targetDelegate.providePresenter()
    }

    /**
     * Each call returns a new list that holds just the one field.
     */
    public override fun getPresenterFields(): MutableList<PresenterField<TrafficLightFragment>>{
        val presenterFields = arrayListOf<PresenterField<TrafficLightFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

}
