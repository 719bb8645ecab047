/*
 * The fragment's presenter field is exposed through getPresenterFields. providePresenter takes the
 * instance from the fragment, and bind casts it to GeneralSearchPresenter and stores it in the
 * fragment's presenter property.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Exposes the fragment's single presenter field, a LOCAL presenter with no tag taken from the fragment's DI scope.
 */
class `GeneralSearchFragment$$PresentersBinder` : PresenterBinder<GeneralSearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<GeneralSearchFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<GeneralSearchFragment>("presenter", PresenterType.LOCAL, null, GeneralSearchPresenter::class.java) {
        override fun bind(target: GeneralSearchFragment, presenter: MvpPresenter<*>) {
            // A presenter of another type fails this cast with a ClassCastException.
            target.presenter = presenter as GeneralSearchPresenter
        }

        override fun providePresenter(delegate: GeneralSearchFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
