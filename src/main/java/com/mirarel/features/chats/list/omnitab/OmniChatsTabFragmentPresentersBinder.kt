/*
 * Supplies the MVP library with the one presenter entry of an OmniChatsTabFragment. The fragment
 * builds its presenter through providePresenter, and bind stores it in the fragment's presenter
 * property, which is typed as BaseChatTabPresenter.
 */
package com.mirarel.features.chats.list.omnitab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.mirarel.features.chats.list.BaseChatTabPresenter

class `OmniChatsTabFragment$$PresentersBinder` : PresenterBinder<OmniChatsTabFragment>() {
    inner class presenterBinder : PresenterField<OmniChatsTabFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        BaseChatTabPresenter::class.java
    ) {
        /**
         * target is asserted non-null, so a null fragment throws NullPointerException; a presenter
         * that is not a BaseChatTabPresenter fails the cast.
         */
        override fun bind(target: OmniChatsTabFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as BaseChatTabPresenter
        }

        override fun providePresenter(delegated: OmniChatsTabFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    /**
     * A new list holding the single entry is built on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<OmniChatsTabFragment>> {
        val presenters = ArrayList<PresenterField<OmniChatsTabFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
