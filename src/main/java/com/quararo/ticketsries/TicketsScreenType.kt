/*
 * Runtime-retained javax.inject qualifier that separates same-type bindings tagged
 * TicketsScreenType.
 */
package com.quararo.ticketsries

import javax.inject.Qualifier

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class TicketsScreenType
