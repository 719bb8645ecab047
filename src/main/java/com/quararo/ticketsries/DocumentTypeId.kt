package com.quararo.ticketsries

import javax.inject.Qualifier

/**
 * Injection qualifier naming the DocumentTypeId binding of the ticket screens.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class DocumentTypeId
