/*
 * Connects AgentFragment's presenter property to the MVP library. getPresenterFields returns a
 * single field descriptor: its providePresenter asks the fragment for an AgentPresenter, and its
 * bind stores the instance in the fragment's presenter property.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AgentFragment$$PresentersBinder` : PresenterBinder<AgentFragment>() {

    override fun getPresenterFields(): List<PresenterField<AgentFragment>> {
        val presenters = ArrayList<PresenterField<AgentFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The descriptor is LOCAL, has a null tag, and names AgentPresenter as the class to bind.
     */
    inner class presenterBinder : PresenterField<AgentFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AgentPresenter::class.java
    ) {
        override fun bind(target: AgentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AgentPresenter
        }

        override fun providePresenter(delegateTarget: AgentFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
