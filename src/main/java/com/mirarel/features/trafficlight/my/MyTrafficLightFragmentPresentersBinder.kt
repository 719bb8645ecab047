/*
 * Connects MyTrafficLightFragment's presenter field to the MVP library. getPresenterFields reports
 * one field named "presenter", of LOCAL type and with no tag. The fragment's providePresenter
 * creates the presenter for it, and bind writes that presenter back into the field.
 */
package com.mirarel.features.trafficlight.my

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyTrafficLightFragment$$PresentersBinder` : PresenterBinder<MyTrafficLightFragment>() {

    inner class presenterBinder : PresenterField<MyTrafficLightFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MyTrafficLightPresenter::class.java
    ) {
        override fun bind(
            target: MyTrafficLightFragment,
            presenter: MvpPresenter<*>?,
        ) {
            // The cast expects the library to pass back the presenter that providePresenter made
            // for this field.
            target.presenter = presenter as MyTrafficLightPresenter
        }

        override fun providePresenter(delegated: MyTrafficLightFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<MyTrafficLightFragment>> {
        return mutableListOf(presenterBinder())
    }

}
