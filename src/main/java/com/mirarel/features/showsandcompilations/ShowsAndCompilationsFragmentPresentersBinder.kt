/*
 * Tells the MVP library how to give ShowsAndCompilationsFragment its presenter: one field entry
 * names the presenter property, asks the fragment's providePresenter for an instance and assigns
 * it back with a cast.
 */
package com.mirarel.features.showsandcompilations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowsAndCompilationsFragment$$PresentersBinder`:
    PresenterBinder<ShowsAndCompilationsFragment>() {
    inner class presenterBinder : PresenterField<ShowsAndCompilationsFragment> {

        /**
         * Local presenter with no tag, keyed to the ShowsAndCompilationsPresenter class.
         */
        constructor() : super("presenter", PresenterType.LOCAL, null,
            ShowsAndCompilationsPresenter::class.java) {
        }

        override fun bind(target: ShowsAndCompilationsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShowsAndCompilationsPresenter
        }

        override fun providePresenter(delegated: ShowsAndCompilationsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * Builds a new list on each call, holding the single presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ShowsAndCompilationsFragment>> {
        val presenterFields: MutableList<PresenterField<ShowsAndCompilationsFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
