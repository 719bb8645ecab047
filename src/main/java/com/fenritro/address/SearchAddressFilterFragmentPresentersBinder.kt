/*
 * Connects SearchAddressFilterFragment to its presenter through one PresenterField: Moxy gets the
 * field from getPresenterFields, creates the presenter through it and hands it to bind.
 */
package com.fenritro.address

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchAddressFilterFragment$$PresentersBinder` : PresenterBinder<SearchAddressFilterFragment>() {

    /**
     * Builds a new one-element list on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchAddressFilterFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<SearchAddressFilterFragment>("presenter", PresenterType.LOCAL, null, SearchAddressFilterPresenter::class.java) {

        // Throws ClassCastException if the given presenter is not a SearchAddressFilterPresenter.
        override fun bind(target: SearchAddressFilterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchAddressFilterPresenter
        }

        override fun providePresenter(delegateTarget: SearchAddressFilterFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
