/*
 * Tells Moxy how to create and inject the fragment's presenter. There is one LOCAL field named
 * presenter with no tag; it is built through the fragment's providePresenter and assigned by bind.
 */
package com.mirarel.featuresold.builder.moreTerms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.mirarel.features.builder.moreTerms.BuilderMoreTermsPresenter

class `BuilderMoreTermsFragment$$PresentersBinder` :
    PresenterBinder<BuilderMoreTermsFragment>() {

    /**
     * Returns a fresh list holding the single presenter field on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<BuilderMoreTermsFragment>> {
        val presenterFields = mutableListOf<PresenterField<BuilderMoreTermsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<BuilderMoreTermsFragment>
        ("presenter", PresenterType.LOCAL, null, BuilderMoreTermsPresenter::class.java) {

        override fun bind(
            target: BuilderMoreTermsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is declared with BuilderMoreTermsPresenter and
            // providePresenter returns that type.
            target.presenter = presenter as BuilderMoreTermsPresenter
        }

        override fun providePresenter(delegated: BuilderMoreTermsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
