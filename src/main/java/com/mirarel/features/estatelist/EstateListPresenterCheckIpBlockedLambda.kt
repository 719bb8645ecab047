package com.mirarel.features.estatelist

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shows the call dialog when the IP address is blocked.
internal class EstateListPresenterCheckIpBlockedLambda(private val presenter: EstateListPresenter) :
    Lambda<Unit>(0), Function0<Unit> {
    /**
     * Zero-argument callback; it goes through the presenter's current view state.
     */
    override fun invoke() {
        presenter.viewState.showCallDialog()
    }
}
