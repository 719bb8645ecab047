/*
 * Moxy binder for ChatInformationFragment that declares a single presenter field named
 * "presenter". Moxy gets the instance through the fragment's providePresenter. bind then writes it
 * back into the fragment's lateinit presenter property.
 */
package com.mirarel.features.chats.chatinformation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ChatInformationFragment$$PresentersBinder` : PresenterBinder<ChatInformationFragment>() {
    override fun getPresenterFields(): List<PresenterField<ChatInformationFragment>> {
        val presenterFields: MutableList<PresenterField<ChatInformationFragment>> = ArrayList()
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * Declared as a LOCAL presenter field whose class is ChatInformationPresenter, matching the
     * cast in bind.
     */
    inner class presenterBinder : PresenterField<ChatInformationFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ChatInformationPresenter::class.java
    ) {
        override fun bind(
            target: ChatInformationFragment,
               presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as ChatInformationPresenter
        }

        override fun providePresenter(delegateTarget: ChatInformationFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
