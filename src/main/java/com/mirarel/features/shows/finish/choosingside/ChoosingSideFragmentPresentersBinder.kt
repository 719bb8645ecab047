/*
 * Describes the fragment's single presenter field to the Moxy framework. When a presenter is
 * needed, it is created through the fragment's own providePresenter, and bind then assigns it to
 * the fragment's presenter property.
 */
package com.mirarel.features.shows.finish.choosingside

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChoosingSideFragment$$PresentersBinder` : PresenterBinder<ChoosingSideFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChoosingSideFragment>> {
        val arrayList = ArrayList<com.arellomobile.mvp.presenter.PresenterField<com.mirarel.features.shows.finish.choosingside.ChoosingSideFragment>>()
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * A LOCAL presenter field with a null tag; the class is given so the framework knows which
     * presenter type this field holds.
     */
    inner class presenterBinder: PresenterField<ChoosingSideFragment>("presenter", PresenterType.LOCAL, null, ChoosingSidePresenter::class.java) {

        override fun bind(target: ChoosingSideFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a ChoosingSidePresenter.
            target.presenter = (presenter as ChoosingSidePresenter)
        }

        override fun providePresenter(delegated: ChoosingSideFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
