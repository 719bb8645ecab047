/*
 * Supplies Moxy with the presenter wiring of CommonTrafficLightFragment. It returns one field
 * description, built anew on each getPresenterFields call. That field's providePresenter delegates
 * to the fragment, and its bind stores the presenter Moxy hands back.
 */
package com.mirarel.features.trafficlight.common

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CommonTrafficLightFragment$$PresentersBinder` : PresenterBinder<CommonTrafficLightFragment>() {
    inner class presenterBinder : PresenterField<CommonTrafficLightFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CommonTrafficLightPresenter::class.java
    ) {
        override fun bind(target: CommonTrafficLightFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as CommonTrafficLightPresenter
        }

        override fun providePresenter(delegated: CommonTrafficLightFragment?): MvpPresenter<*>? {
            // The fragment decides how the presenter is built; a null fragment throws here.
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CommonTrafficLightFragment>> {
        val presenters = ArrayList<PresenterField<CommonTrafficLightFragment>>()
        // There is exactly one field, because the fragment has one presenter.
        presenters.add(presenterBinder())
        return presenters
    }
}
