/*
 * Qualifier that selects the DefinitionObjectEntity box bound in DbModule.
 */
package com.core.models.di

import javax.inject.Qualifier

@Qualifier
annotation class DefinitionObjectBox
