/*
 * Qualifier marking the injected Box that stores OnlineContractTemplateEntity records.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class OnlineContractTemplateBox
