/*
 * Callback that dismisses the presenter's alert through its bound closeAlert reference.
 */
package com.quararo.ticketsries.edit

internal class EditTicketCloseAlt(private val presenter: EditTicketPresenter) : () -> Unit by presenter::closeAlert
