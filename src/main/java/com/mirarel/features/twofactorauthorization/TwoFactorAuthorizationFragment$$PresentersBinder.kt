/*
 * Tells the MVP library how to create and assign the fragment's single presenter:
 * getPresenterFields returns one field description, whose providePresenter asks the fragment for
 * an instance and whose bind writes that instance into the fragment's presenter property.
 */
package com.mirarel.features.twofactorauthorization

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TwoFactorAuthorizationFragment$$PresentersBinder` : PresenterBinder<TwoFactorAuthorizationFragment>() {

    override fun getPresenterFields(): List<PresenterField<TwoFactorAuthorizationFragment>> {
        val presenterFields = ArrayList<PresenterField<TwoFactorAuthorizationFragment>>()
        presenterFields.add(
            presenterBinder()
        )
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<TwoFactorAuthorizationFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TwoFactorAuthorizationPresenter::class.java
        ) {

        override fun bind(target: TwoFactorAuthorizationFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as TwoFactorAuthorizationPresenter
        }

        override fun providePresenter(delegated: TwoFactorAuthorizationFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
