/*
 * Connects SendCompilationFragment to its presenter for the MVP library. getPresenterFields
 * returns one LOCAL field named "presenter" of class SendCompilationPresenter. That field creates
 * the presenter through the fragment's providePresenter and writes it into the fragment's lateinit
 * property.
 */
package com.quararo.ticketsries.compilation.send

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SendCompilationFragment$$PresentersBinder` :
    PresenterBinder<SendCompilationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SendCompilationFragment>> =
        ArrayList<PresenterField<SendCompilationFragment>>().run {
            add(presenterBinder())
            this
        }

    inner class presenterBinder :
        PresenterField<SendCompilationFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SendCompilationPresenter::class.java,
        ) {
        /**
         * The cast throws ClassCastException for any other presenter type; the fragment may only
         * read presenter after this ran.
         */
        override fun bind(_target: SendCompilationFragment, presenter: MvpPresenter<*>) {
            _target.presenter = presenter as SendCompilationPresenter
        }

        override fun providePresenter(_target: SendCompilationFragment): MvpPresenter<*> =
            _target.providePresenter()
    }
}
