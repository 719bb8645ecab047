/*
 * Declares what a ticket-selection dialog screen must do: show list content, full-screen and
 * per-page loading and error states, and set its header and search-field texts from resources.
 */
package com.quararo.ticketsries.ticketselectold

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView

interface TicketSelectDialogView : MvpView {
    fun showData(data: List<Any>)

    fun showLoader()

    fun showError(error: Throwable)

    fun showPageLoader()

    fun showPageLoadingError()

    fun hidePageLoader()

    fun showEmpty()

    fun hidePageLoadingError()

    fun setSubtitle(
        @StringRes subtitleRes: Int,
        isVisible: Boolean
    )

    fun setTitle(@StringRes titleRes: Int)

    fun setSearchHint(@StringRes hintRes: Int)

    fun setInputType(inputType: Int)

}
