/*
 * Connects CompilationsSaleTicketsFragment to its TicketsListPresenter for Moxy. The single
 * PresenterField describes the "presenter" property as a LOCAL presenter with no tag. New
 * instances come from the fragment's own providePresenter, and the created or retained instance is
 * written back into that property.
 */
package com.quararo.ticketsries.compilationold.tabs.sale

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.listold.TicketsListPresenter

// Moxy looks this binder up by its class name
class `CompilationsSaleTicketsFragment$$PresentersBinder` : PresenterBinder<CompilationsSaleTicketsFragment>() {

  inner class presenterBinder: PresenterField<CompilationsSaleTicketsFragment>(
      "presenter",
      PresenterType.LOCAL, null,
      TicketsListPresenter::class.java) {

    override fun bind(target: CompilationsSaleTicketsFragment, presenter: MvpPresenter<*>) {

      // Unchecked cast: a presenter of any other class would throw ClassCastException here.
      target.presenter = presenter as TicketsListPresenter
    }

    override fun providePresenter(target: CompilationsSaleTicketsFragment): MvpPresenter<*> {

      return target.providePresenter()
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<CompilationsSaleTicketsFragment>> {

    val fields = ArrayList<PresenterField<CompilationsSaleTicketsFragment>>()

    fields.add(presenterBinder())

    return fields
  }
}
