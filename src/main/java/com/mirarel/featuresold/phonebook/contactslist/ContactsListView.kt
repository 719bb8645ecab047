/*
 * Calls the presenter makes on the contacts screen: rendering the whole list, the filter count and
 * subtitle, and page-level progress and errors.
 */
package com.mirarel.featuresold.phonebook.contactslist

import com.arellomobile.mvp.MvpView

interface ContactsListView : MvpView {
    fun render(contactsListState: ContactsListState)
    fun showCount(count: Int)
    fun showSubtitle(count: Int)
    fun showPageLoadingProgress()
    fun hidePageLoadingProgress()
    fun showPageLoadingError(error: Throwable)
    fun hidePageLoadingError()
}
