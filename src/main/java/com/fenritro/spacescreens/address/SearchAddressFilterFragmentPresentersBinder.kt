/*
 * Lets the MVP library create and attach the fragment's presenter. It exposes one local presenter
 * field, named "presenter", with no tag. It gets the instance from the fragment's providePresenter
 * and assigns it back into the fragment.
 */
package com.fenritro.spacescreens.address

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchAddressFilterFragment$$PresentersBinder` : PresenterBinder<SearchAddressFilterFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<SearchAddressFilterFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<SearchAddressFilterFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SearchAddressFilterPresenter::class.java
    ) {
        override fun bind(target: SearchAddressFilterFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because the field is declared with SearchAddressFilterPresenter as
            // its presenter class.
            target.presenter = presenter as SearchAddressFilterPresenter
        }

        override fun providePresenter(target: SearchAddressFilterFragment) =
            target.providePresenter()
    }
}
