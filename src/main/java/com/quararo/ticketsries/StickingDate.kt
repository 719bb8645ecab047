/*
 * Runtime-retained javax.inject qualifier that tells apart same-type bindings tagged StickingDate.
 */
package com.quararo.ticketsries

import javax.inject.Qualifier

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class StickingDate
