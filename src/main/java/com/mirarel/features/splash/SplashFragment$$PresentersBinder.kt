/*
 * Tells the MVP framework how to create SplashFragment's presenter and where to store it.
 * getPresenterFields returns one LOCAL field named "presenter" with no tag. The framework gets an
 * instance through providePresenter, which defers to the fragment's own providePresenter, and then
 * bind assigns that instance to the fragment's presenter.
 */
package com.mirarel.features.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SplashFragment>> {
        val presenters = mutableListOf<PresenterField<SplashFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder() :
        PresenterField<SplashFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SplashPresenter::class.java
        ) {

        override fun bind(fragment: SplashFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(fragment: SplashFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
