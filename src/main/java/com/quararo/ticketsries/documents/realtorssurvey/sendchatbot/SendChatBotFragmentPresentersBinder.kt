/*
 * Tells the MVP library that SendChatBotFragment has one presenter field, named presenter, of type
 * SendChatBotPresenter, with LOCAL type and a null tag. The library gets the instance through the
 * fragment's providePresenter, so it comes from the injector scope. bind then writes it into the
 * lateinit field, casting to SendChatBotPresenter, and a presenter of any other class would throw
 * ClassCastException there.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SendChatBotFragment$$PresentersBinder` : PresenterBinder<SendChatBotFragment>() {
    override fun getPresenterFields(): List<PresenterField<SendChatBotFragment>> {
        val presenters = ArrayList<PresenterField<SendChatBotFragment>>()
        presenters.add(this.presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SendChatBotFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SendChatBotPresenter::class.java
    ) {
        override fun bind(target: SendChatBotFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SendChatBotPresenter
        }

        override fun providePresenter(delegateTarget: SendChatBotFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
