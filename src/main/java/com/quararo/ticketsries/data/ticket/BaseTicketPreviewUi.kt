/*
 * Empty base type extended by ticket preview models such as MortgageTicketPreviewUi.
 */
package com.quararo.ticketsries.data.ticket

abstract class BaseTicketPreviewUi
