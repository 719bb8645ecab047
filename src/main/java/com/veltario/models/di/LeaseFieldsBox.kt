/*
 * Injection qualifier that names this binding among several of one type.
 */
package com.veltario.models.di

import javax.inject.Qualifier

@Qualifier
annotation class LeaseFieldsBox
