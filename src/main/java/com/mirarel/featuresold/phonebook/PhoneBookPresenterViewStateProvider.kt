/*
 * Gives Moxy a new PhoneBookView$$State object whenever a view state is requested.
 */
package com.mirarel.featuresold.phonebook

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhoneBookPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `PhoneBookView$$State`()
}
