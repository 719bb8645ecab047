/*
 * Tells Moxy that StubChatFragment holds one LOCAL presenter field named "presenter". When Moxy
 * needs the instance, it asks the fragment's providePresenter, and bind then writes that instance
 * into the fragment's lateinit field, which must happen before the field is read.
 */
package com.mirarel.features.chats.stubchat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("CAST_NEVER_SUCCEEDS")
class `StubChatFragment$$PresentersBinder` : PresenterBinder<StubChatFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<StubChatFragment>> {
    return mutableListOf<PresenterField<StubChatFragment>>(
        presenterBinder()
    )
  }
  inner class presenterBinder : PresenterField<StubChatFragment>(
      "presenter",
      PresenterType.LOCAL,
      null,
      StubChatPresenter::class.java) {
    override fun bind(target: StubChatFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as StubChatPresenter
    }

    override fun providePresenter(delegated: StubChatFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
