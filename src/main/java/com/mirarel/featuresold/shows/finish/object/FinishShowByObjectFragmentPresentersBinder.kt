/*
 * Tells the MVP library how to fill FinishShowByObjectFragment.presenter. getPresenterFields
 * returns a single field description. Through it, the library gets the instance from the
 * fragment's own providePresenter and then assigns it with bind.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `FinishShowByObjectFragment$$PresentersBinder` : PresenterBinder<FinishShowByObjectFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FinishShowByObjectFragment>> {
        val presenterFields = ArrayList<PresenterField<FinishShowByObjectFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The field is registered by the name presenter, as PresenterType.LOCAL and with a null tag.
     * Because bind casts, providePresenter must return a FinishShowByObjectPresenter or the
     * assignment throws ClassCastException.
     */
    inner class presenterBinder : PresenterField<FinishShowByObjectFragment>("presenter", PresenterType.LOCAL, null, FinishShowByObjectPresenter::class.java) {
        override fun bind(target: FinishShowByObjectFragment, presenter: MvpPresenter<*>) {
          target.presenter = presenter as FinishShowByObjectPresenter
        }

        override fun providePresenter(delegated: FinishShowByObjectFragment): MvpPresenter<*>? {
          return delegated.providePresenter()
        }
    }
}
