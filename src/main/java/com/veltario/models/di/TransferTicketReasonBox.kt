/*
 * Qualifier marking the injected Box that stores TransferTicketReasonEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class TransferTicketReasonBox
