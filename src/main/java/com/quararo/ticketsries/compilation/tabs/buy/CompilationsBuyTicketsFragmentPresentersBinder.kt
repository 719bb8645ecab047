/*
 * Tells the MVP library how to fill the one presenter field of CompilationsBuyTicketsFragment. It
 * describes that field as LOCAL with a null tag, creates it through the fragment's provider method
 * and writes the result into the field.
 */
package com.quararo.ticketsries.compilation.tabs.buy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `CompilationsBuyTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsBuyTicketsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CompilationsBuyTicketsFragment>> {
        // One entry, matching the single @InjectPresenter field.
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CompilationsBuyTicketsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketsListPresenter::class.java) {
        override fun bind(target: CompilationsBuyTicketsFragment, presenter: MvpPresenter<*>) {
            // An unchecked cast that fails with ClassCastException for any presenter that is not a
            // TicketsListPresenter.
            target.presenter = presenter as TicketsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsBuyTicketsFragment): MvpPresenter<*> {
            // Defers creation to the fragment's @ProvidePresenter method, so the presenter is
            // built from its Toothpick scope.
            return delegateTarget.providePresenter()
        }
    }
}
