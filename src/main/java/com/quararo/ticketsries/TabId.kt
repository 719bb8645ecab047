/*
 * Runtime-retained javax.inject qualifier that separates same-type bindings tagged TabId.
 */
package com.quararo.ticketsries

import javax.inject.Qualifier

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class TabId
