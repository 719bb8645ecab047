/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields returns a new
 * list holding one PresenterField, which describes the field "presenter" as a LOCAL
 * ShowsAndCompilationsPresenter with a null tag. providePresenter gets the instance from the
 * fragment's own @ProvidePresenter method, and bind stores it in target.presenter.
 */
package com.mirarel.featureshalfold.showsandcompilations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsPresenter

// GENERATED
class `ShowsAndCompilationsFragment$$PresentersBinder` : PresenterBinder<ShowsAndCompilationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShowsAndCompilationsFragment>> {
        val presenters = mutableListOf<PresenterField<ShowsAndCompilationsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ShowsAndCompilationsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ShowsAndCompilationsPresenter::class.java
    ) {

        override fun bind(target: ShowsAndCompilationsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if bind is handed a presenter of any other class.
            target.presenter = presenter as ShowsAndCompilationsPresenter
        }

        override fun providePresenter(delegated: ShowsAndCompilationsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
