/*
 * A function object that, when invoked, makes the presenter's view state show the call dialog.
 */
package com.mirarel.featuresold.estatelist

internal class EstateListPresenterCheckIpIsBlockedLambda(private val presenter: com.mirarel.featuresold.estatelist.EstateListPresenter) :
    () -> Unit {
    override fun invoke(): Unit = presenter.viewState.showCallDialog()
}
