/*
 * Connects AuthorizationFragment to Moxy. It declares one presenter field named "presenter", of
 * LOCAL type and with no tag. The presenter is created through the fragment's providePresenter and
 * then assigned back into the fragment's presenter field.
 */
package com.mirarel.features.authorization

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `AuthorizationFragment$$PresentersBinder` : PresenterBinder<AuthorizationFragment>() {

    override fun getPresenterFields(): List<PresenterField<AuthorizationFragment>> {
        val presenters = ArrayList<PresenterField<AuthorizationFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    open inner class presenterBinder : PresenterField<AuthorizationFragment>("presenter",
        PresenterType.LOCAL,
        null,
        AuthorizationPresenter::class.java) {

        override fun bind(target: AuthorizationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an AuthorizationPresenter.
            target.presenter = presenter as AuthorizationPresenter
        }


        override fun providePresenter(delegated: AuthorizationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
