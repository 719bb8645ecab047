/*
 * Tells the MVP library how to create and attach AgentFragment's presenter. getPresenterFields
 * returns a single entry. That entry delegates creation to the fragment's own providePresenter and
 * assigns the result to its presenter property.
 */
package com.mirarel.features.phonebook.contact.agent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AgentFragment$$PresentersBinder` : PresenterBinder<AgentFragment>()
{
    override fun getPresenterFields(): MutableList<PresenterField<AgentFragment>>
    {
        val presenters: MutableList<PresenterField<AgentFragment>> = ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<AgentFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AgentPresenter::class.java
    )
    {
        override fun bind(target: AgentFragment, presenter: MvpPresenter<*>)
        {
            // The cast holds because the presenter comes from providePresenter below.
            target.presenter = presenter as AgentPresenter
        }

        override fun providePresenter(delegateTarget: AgentFragment): MvpPresenter<*>
        {
            return delegateTarget.providePresenter()
        }
    }
}
