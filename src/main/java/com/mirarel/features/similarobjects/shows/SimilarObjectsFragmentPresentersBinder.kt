/*
 * Describes the fragment's presenter to Moxy. getPresenterFields returns one field, "presenter",
 * of LOCAL type with a null tag and class SimilarObjectsPresenter. Moxy calls providePresenter to
 * create the instance and bind to assign it.
 */
package com.mirarel.features.similarobjects.shows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SimilarObjectsFragment$$PresentersBinder` : PresenterBinder<SimilarObjectsFragment>() {

    override fun getPresenterFields(): List<PresenterField<SimilarObjectsFragment>> = arrayListOf<PresenterField<SimilarObjectsFragment>>().apply {
        add(presenterBinder())
    }

    @Suppress("LocalVariableName")
    inner class presenterBinder : PresenterField<SimilarObjectsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SimilarObjectsPresenter::class.java
    ) {

        override fun bind(target: SimilarObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another class is passed.
            target.presenter = presenter as SimilarObjectsPresenter
        }

        override fun providePresenter(targetBoxed: SimilarObjectsFragment): MvpPresenter<*>
                = targetBoxed.providePresenter()

    }

}
