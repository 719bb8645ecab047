/*
 * Connects the fragment's presenter field to Moxy. The binder lists one field, named presenter,
 * with local type and no tag. Moxy creates the presenter through providePresenter, which passes
 * the call to the fragment's own provider, and assigns it back through bind.
 */
package com.mirarel.featuresold.shows.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowDetailHomeFragment$$PresentersBinder` : PresenterBinder<ShowDetailHomeFragment>() {
    override fun getPresenterFields() = buildList<PresenterField<ShowDetailHomeFragment>> {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ShowDetailHomeFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ShowDetailHomePresenter::class.java,
    ) {
        override fun bind(target: ShowDetailHomeFragment, presenter: MvpPresenter<*>?) {
            // The cast relies on the provider returning a ShowDetailHomePresenter.
            target.presenter = presenter as ShowDetailHomePresenter
        }

        override fun providePresenter(delegated: ShowDetailHomeFragment): com.arellomobile.mvp.MvpPresenter<*> =
            delegated.providePresenter()
    }
}
