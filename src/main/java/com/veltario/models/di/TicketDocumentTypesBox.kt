/*
 * Qualifier marking the injected Box that stores TicketDocumentTypesEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class TicketDocumentTypesBox
