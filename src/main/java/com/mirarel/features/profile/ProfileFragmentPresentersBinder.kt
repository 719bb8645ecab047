/*
 * Tells Moxy how ProfileFragment gets its presenter. The single field description returned by
 * getPresenterFields supplies a new presenter from the fragment's providePresenter. It then binds
 * the stored presenter back into the fragment.
 */
package com.mirarel.features.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    /**
     * The tag "presenter", the LOCAL type and the null presenter id describe the fragment's
     * presenter property.
     */
    inner class presenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(target: ProfileFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ProfileFragment>> {
        val presenters = ArrayList<PresenterField<ProfileFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
