/*
 * Connects the fragment's presenter field to Moxy. The binder reports one field. That field
 * obtains the presenter from the fragment's providePresenter and then writes it back into the
 * fragment's lateinit property.
 */
package com.quararo.ticketsries.compilation.tabs.sale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

// Name follows the Moxy binder naming convention
class `CompilationsSaleTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsSaleTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CompilationsSaleTicketsFragment>> {
        val presenters = mutableListOf<PresenterField<CompilationsSaleTicketsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The name "presenter" matches the fragment property. The presenter is LOCAL and has a null
     * tag.
     */
    inner class presenterBinder : PresenterField<CompilationsSaleTicketsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TicketsListPresenter::class.java) {

        override fun bind(fragment: CompilationsSaleTicketsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a TicketsListPresenter from the
            // scope.
            fragment.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateView: CompilationsSaleTicketsFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
