/*
 * Qualifier marking the injected Box that stores TicketDetailEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class TicketDetailBox
