/*
 * Qualifier marking the injected Box that stores AdvancedSourceEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class TicketSourcesBox
