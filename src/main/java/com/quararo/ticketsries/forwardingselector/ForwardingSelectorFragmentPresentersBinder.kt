/*
 * Tells Moxy how to create and assign the fragment's presenter. getPresenterFields lists one
 * field; that field's providePresenter builds the presenter through the fragment, and its bind
 * stores the result in the fragment's presenter property.
 */
package com.quararo.ticketsries.forwardingselector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `ForwardingSelectorFragment$$PresentersBinder` : PresenterBinder<ForwardingSelectorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ForwardingSelectorFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<ForwardingSelectorFragment>("presenter", PresenterType.LOCAL, null, ForwardingSelectorPresenter::class.java) {

        override fun bind(target: ForwardingSelectorFragment, presenter: MvpPresenter<*>) {
            // The presenter arrives typed as MvpPresenter, so it is cast to the declared
            // ForwardingSelectorPresenter class before it is assigned.
            target.presenter = presenter as ForwardingSelectorPresenter
        }

        // Creation is left to the fragment, so the presenter's dependencies come from however the
        // fragment builds it.
        override fun providePresenter(delegateTarget: ForwardingSelectorFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
