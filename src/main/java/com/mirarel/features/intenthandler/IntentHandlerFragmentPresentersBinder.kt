/*
 * Tells the MVP library how to supply the fragment's single presenter field. It declares one LOCAL
 * presenter of type IntentHandlerPresenter under the tag "presenter". It creates that presenter
 * through the fragment's providePresenter and assigns it to the lateinit field by a cast.
 */
package com.mirarel.features.intenthandler

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IntentHandlerFragment$$PresentersBinder` : PresenterBinder<IntentHandlerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IntentHandlerFragment>> {
        val presenterFields = ArrayList<PresenterField<IntentHandlerFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<IntentHandlerFragment>("presenter", PresenterType.LOCAL, null, IntentHandlerPresenter::class.java) {

        override fun bind(target: IntentHandlerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IntentHandlerPresenter
        }

        override fun providePresenter(delegateTarget: IntentHandlerFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
