/*
 * Connects the fragment's presenter field to Moxy: Moxy asks this binder how to create the
 * presenter and where to put it.
 */
package com.mirarel.features.shows.finish.`object`

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishShowByObjectFragment$$PresentersBinder` : PresenterBinder<FinishShowByObjectFragment>() {
    override fun getPresenterFields(): List<PresenterField<FinishShowByObjectFragment>> {
        val list: MutableList<PresenterField<FinishShowByObjectFragment>> = mutableListOf()
        // The list holds exactly one field binder, for the presenter property.
        list.add(presenterBinder())
        return list
    }

    /**
     * A LOCAL presenter with a null tag, created through the fragment's own providePresenter.
     */
    inner class presenterBinder : PresenterField<FinishShowByObjectFragment>(
        "presenter", PresenterType.LOCAL, null, FinishShowByObjectPresenter::class.java
    ) {
        override fun bind(target: FinishShowByObjectFragment, presenter: MvpPresenter<*>) {
            // Writes the instance Moxy supplies into the fragment's lateinit presenter property.
            target.presenter = presenter as FinishShowByObjectPresenter
        }

        override fun providePresenter(target: FinishShowByObjectFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
