/*
 * Presenter for the stub chat screen; its only behaviour is leaving the screen through the
 * injected FragmentRouter when back is pressed.
 */
package com.mirarel.features.chats.stubchat

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

class StubChatPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StubChatView>() {

    fun onBackClick() {
        fragmentRouter.exit()
    }

}
