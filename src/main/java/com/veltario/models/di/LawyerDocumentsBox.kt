/*
 * Qualifier tag that keeps this binding apart from same-typed dependencies.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class LawyerDocumentsBox
