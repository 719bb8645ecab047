/*
 * Tells Moxy about ShowEventFragment's presenter field, so the field is created and assigned when
 * the fragment's MVP delegate asks for it.
 */
package com.quararo.calendar.eventdetailed.showevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowEventFragment$$PresentersBinder` : PresenterBinder<ShowEventFragment>() {

    /**
     * The list holds exactly one field descriptor, the one for presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ShowEventFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<ShowEventFragment>("presenter", PresenterType.LOCAL, null, ShowEventPresenter::class.java) {

        override fun bind(target: ShowEventFragment, presenter: MvpPresenter<*>) {
            // The field is declared with ShowEventPresenter as its class, so the cast holds for
            // presenters made by this field.
            target.presenter = presenter as ShowEventPresenter
        }

        override fun providePresenter(delegateTarget: ShowEventFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
