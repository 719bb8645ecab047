/*
 * Callback that dismisses the presenter's alert by delegating to closeAlert.
 */
package com.quararo.ticketsries.edit

internal class EditTicketClose(private val presenter: EditTicketPresenter) : () -> Unit by presenter::closeAlert
