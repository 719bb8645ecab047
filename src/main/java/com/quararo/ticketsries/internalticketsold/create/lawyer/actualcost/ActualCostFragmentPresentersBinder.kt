/*
 * Supplies Moxy with the presenter fields of ActualCostFragment: a single local field named
 * presenter of type ActualCostPresenter. Moxy creates the presenter through providePresenter,
 * which defers to the fragment's own method, and then assigns it through bind.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActualCostFragment$$PresentersBinder` : PresenterBinder<ActualCostFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActualCostFragment>> {
        return ArrayList<PresenterField<ActualCostFragment>>().apply {
            this.add(presenterBinder())
        }
    }

    inner class presenterBinder: PresenterField<ActualCostFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ActualCostPresenter::class.java
    ) {
        override fun bind(target: ActualCostFragment?, presenter: MvpPresenter<*>?) {
            // A null target or a presenter of another class throws here instead of being ignored.
            target!!.presenter = presenter as ActualCostPresenter
        }

        override fun providePresenter(delegateTarget: ActualCostFragment?): MvpPresenter<*> {
            return delegateTarget!!.providePresenter()
        }
    }
}
