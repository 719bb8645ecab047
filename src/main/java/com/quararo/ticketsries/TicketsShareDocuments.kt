/*
 * Runtime-retained javax.inject qualifier that separates same-type bindings tagged
 * TicketsShareDocuments.
 */
package com.quararo.ticketsries

import javax.inject.Qualifier

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class TicketsShareDocuments
