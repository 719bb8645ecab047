/*
 * Connects ProfileFragment to the MVP library. getPresenterFields returns one field descriptor,
 * which obtains a presenter from the fragment's providePresenter and assigns it to the fragment's
 * presenter property.
 */
package com.mirarel.featuresold.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {

    override fun getPresenterFields(): List<PresenterField<ProfileFragment>> {
        return mutableListOf(presenterBinder())
    }

    /* Один (@InjectPresenter) */
    inner class presenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfilePresenter::class.java
    ) {

        override fun bind(
            target: ProfileFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegateTarget: ProfileFragment): MvpPresenter<*>? {
            return delegateTarget.providePresenter()
        }
    }
}
