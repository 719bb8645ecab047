/*
 * Qualifier that selects the DeadlinesEntity box bound in DbModule.
 */
package com.core.models.di

import javax.inject.Qualifier

@Qualifier
annotation class DeadlineBox
