/*
 * Tells Moxy about the fragment's single injected presenter. getPresenterFields returns one field
 * entry, whose providePresenter builds the presenter through the fragment's own method and whose
 * bind stores the instance Moxy hands back into the fragment's presenter property.
 */
package com.mirarel.featuresold.searchhistory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("NAME_SHADOWING", "MemberVisibilityCanBeDefInal", "ClassName")
open class `SearchHistoryFragment$$PresentersBinder` : PresenterBinder<SearchHistoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SearchHistoryFragment>> {
        val presenterBinders = ArrayList<PresenterField<SearchHistoryFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<SearchHistoryFragment>("presenter", PresenterType.LOCAL, null, SearchHistoryPresenter::class.java) {
        override fun bind(delegated: SearchHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the store hands over a presenter of another
            // type.
            delegated.presenter = presenter as SearchHistoryPresenter
        }

        override fun providePresenter(delegated: SearchHistoryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
