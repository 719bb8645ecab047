/*
 * Runtime-retained javax.inject qualifier that separates same-type bindings tagged TicketIsOpen.
 */
package com.quararo.ticketsries

import javax.inject.Qualifier

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class TicketIsOpen
