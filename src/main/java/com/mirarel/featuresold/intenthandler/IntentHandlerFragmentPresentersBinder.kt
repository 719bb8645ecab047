/*
 * Gives the MVP library the fragment's single presenter field, a local presenter named "presenter"
 * of type IntentHandlerPresenter with no tag. It also tells the library how to create that
 * presenter and how to set it on the fragment.
 */
package com.mirarel.featuresold.intenthandler

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IntentHandlerFragment$$PresentersBinder` : PresenterBinder<IntentHandlerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IntentHandlerFragment>> {
        return mutableListOf<PresenterField<IntentHandlerFragment>>(presenterBinder())
    }

    inner class presenterBinder : PresenterField<IntentHandlerFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IntentHandlerPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if the library passes any presenter other than an
         * IntentHandlerPresenter.
         */
        override fun bind(fragment: IntentHandlerFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as IntentHandlerPresenter
        }

        /**
         * Creation goes through the fragment, which resolves the presenter from its Toothpick
         * scope.
         */
        override fun providePresenter(fragment: IntentHandlerFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
