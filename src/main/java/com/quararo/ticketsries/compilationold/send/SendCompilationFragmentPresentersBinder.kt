/*
 * Lets the MVP library find the fragment's presenter field: it obtains the presenter through the
 * fragment's providePresenter and assigns it into the presenter property.
 */
package com.quararo.ticketsries.compilationold.send

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SendCompilationFragment$$PresentersBinder` : PresenterBinder<SendCompilationFragment>() {
    /**
     * Registers the field named "presenter" as LOCAL with a null tag.
     */
    inner class presenterBinder : PresenterField<SendCompilationFragment>("presenter", PresenterType.LOCAL, null, SendCompilationPresenter::class.java) {
        override fun bind(target: SendCompilationFragment, presenter: MvpPresenter<*>) {
            // Casts to SendCompilationPresenter and assigns it to the fragment's lateinit field.
            target.presenter = presenter as SendCompilationPresenter
        }

        override fun providePresenter(delegated: SendCompilationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<SendCompilationFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }
}
