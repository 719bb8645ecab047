/*
 * Tells the MVP library how to fill the fragment's presenter field. Its one field description
 * names the presenter class, writes the instance into the fragment through bind, and asks the
 * fragment to build a new one through providePresenter.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateShowSelectNewHouseFragment$$PresentersBinder` : PresenterBinder<CreateShowSelectNewHouseFragment>() {

    /**
     * Each call builds a new list holding one new field object.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CreateShowSelectNewHouseFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CreateShowSelectNewHouseFragment>("presenter", PresenterType.LOCAL, null, CreateShowSelectNewHousePresenter::class.java) {

        override fun bind(target: CreateShowSelectNewHouseFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter was made for this field, whose declared class is
            // CreateShowSelectNewHousePresenter.
            target.presenter = presenter as CreateShowSelectNewHousePresenter
        }

        override fun providePresenter(delegateTarget: CreateShowSelectNewHouseFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
