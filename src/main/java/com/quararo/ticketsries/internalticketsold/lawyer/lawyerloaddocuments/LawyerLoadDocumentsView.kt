/*
 * The set of calls the presenter makes on the screen: loader, data, errors, file type choice and
 * snackbar messages.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.MvpView

interface LawyerLoadDocumentsView : MvpView {
    fun showError(error: Throwable)

    fun showLoader()

    fun showData(list: List<Any>)

    fun selectTypeLoadDocument()

    fun showSnackBar(messageRes: Int)
}
