/*
 * Tells the MVP library that the fragment has one presenter field named "presenter", with LOCAL
 * type and a null tag. The library gets the instance through the fragment's providePresenter and
 * writes it into the field through bind.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedRecommendationsFragment$$PresentersBinder` : PresenterBinder<DetailedRecommendationsFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<DetailedRecommendationsFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<DetailedRecommendationsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DetailedRecommendationsPresenter::class.java
    ) {
        override fun bind(target: DetailedRecommendationsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns
            // DetailedRecommendationsPresenter.
            target.presenter = presenter as DetailedRecommendationsPresenter
        }

        override fun providePresenter(
            target: DetailedRecommendationsFragment
        ): MvpPresenter<*> = target.providePresenter()
    }
}
