/*
 * Screen contract for the contacts list. Whole-screen states go through render, while count,
 * subtitle and per-page progress and error calls stay separate. The interface-level
 * AddToEndSingleStrategy applies to every method.
 */
package com.mirarel.features.phonebook.contactslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactsListView : MvpView {

    fun render(contactsListState: ContactsListState)

    fun showCount(count: Int)

    fun showSubtitle(count: Int)

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()
}
