/*
 * Lets Moxy's delegate manage CompilationsListFragment's presenter: the delegate reads the one
 * field from getPresenterFields, calls providePresenter when it needs an instance, then passes
 * that instance to bind.
 */
package com.quararo.ticketsries.compilation.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CompilationsListFragment$$PresentersBinder` : PresenterBinder<CompilationsListFragment>() {

    /**
     * Builds a new field object on each call; the list holds exactly one entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CompilationsListFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CompilationsListFragment>("presenter", PresenterType.LOCAL, null, CompilationsListPresenter::class.java) {

        override fun bind(target: CompilationsListFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any other presenter type.
            target.presenter = presenter as CompilationsListPresenter
        }

        override fun providePresenter(delegateTarget: CompilationsListFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
