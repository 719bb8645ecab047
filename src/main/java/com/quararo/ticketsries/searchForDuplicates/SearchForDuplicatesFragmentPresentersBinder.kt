/*
 * Lets Moxy create and inject SearchForDuplicatesFragment's presenter. getPresenterFields reports
 * a single field. Moxy obtains the instance through that field's providePresenter and then calls
 * bind to write it into the fragment's presenter property.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchForDuplicatesFragment$$PresentersBinder` : PresenterBinder<SearchForDuplicatesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchForDuplicatesFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<SearchForDuplicatesFragment>("presenter", PresenterType.LOCAL, null, SearchForDuplicatesPresenter::class.java) {

        override fun bind(target: SearchForDuplicatesFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back an instance of SearchForDuplicatesPresenter,
            // the class named in the field declaration.
            target.presenter = presenter as SearchForDuplicatesPresenter
        }

        // The fragment builds the presenter itself, so its dependencies come from wherever the
        // fragment chooses.
        override fun providePresenter(delegateTarget: SearchForDuplicatesFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
