/*
 * Stateless singleton exception, so every throw shares one instance and its stack trace.
 */
package com.quararo.ticketsries.data.compilation.list

object DoNotFindCompilationsByThisTicketException : Exception()
