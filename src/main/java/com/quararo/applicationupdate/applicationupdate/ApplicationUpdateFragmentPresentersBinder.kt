/*
 * Connects the fragment's presenter property to the MVP library. The single field descriptor,
 * LOCAL type with no tag, asks the fragment's providePresenter for an instance and writes it into
 * the lateinit presenter field.
 */
package com.quararo.applicationupdate.applicationupdate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

@Suppress("unused")
class `ApplicationUpdateFragment$$PresentersBinder` : PresenterBinder<ApplicationUpdateFragment>() {
    override fun getPresenterFields(): List<PresenterField<ApplicationUpdateFragment>> {
        return ArrayList<PresenterField<ApplicationUpdateFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<ApplicationUpdateFragment>(
            "presenter", PresenterType.LOCAL, null, ApplicationUpdatePresenter::class.java
    ) {

        override fun bind(target: ApplicationUpdateFragment, presenter: MvpPresenter<*>) {
            // Until this runs, the fragment's click and back handlers would hit an uninitialised
            // lateinit presenter.
            target.presenter = presenter as ApplicationUpdatePresenter
        }

        override fun providePresenter(delegateSupport: ApplicationUpdateFragment): MvpPresenter<*> {
            return delegateSupport.providePresenter()
        }
    }
}
