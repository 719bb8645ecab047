/*
 * Registers the fragment's single presenter field with Moxy. getPresenterFields returns one field
 * named "presenter", of LOCAL type, with no tag and of class GeneralSearchPresenter. Moxy obtains
 * the instance through the fragment's providePresenter and assigns it through bind.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GeneralSearchFragment$$PresentersBinder` : PresenterBinder<GeneralSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<GeneralSearchFragment>> =
        ArrayList<PresenterField<GeneralSearchFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder :
        PresenterField<GeneralSearchFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            GeneralSearchPresenter::class.java,
        ) {
        override fun providePresenter(fragment: GeneralSearchFragment): MvpPresenter<*> = fragment.providePresenter()

        override fun bind(
            fragment: GeneralSearchFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws if a presenter of another type is passed.
            fragment.presenter = presenter as GeneralSearchPresenter
        }
    }
}
