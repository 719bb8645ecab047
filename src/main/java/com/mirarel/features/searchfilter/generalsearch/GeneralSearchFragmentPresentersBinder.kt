/*
 * Connects the fragment to the Moxy MVP library by declaring one presenter field. That field gets
 * its presenter from the fragment's providePresenter and assigns it back into the fragment's
 * presenter property.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GeneralSearchFragment$$PresentersBinder` : PresenterBinder<GeneralSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<GeneralSearchFragment>> {
        val presenterFields = mutableListOf<PresenterField<GeneralSearchFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
            PresenterField<GeneralSearchFragment>("presenter", PresenterType.LOCAL, null, GeneralSearchPresenter::class.java) {
        override fun bind(target: GeneralSearchFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not a GeneralSearchPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as GeneralSearchPresenter
        }

        override fun providePresenter(delegated: GeneralSearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
