/*
 * Qualifier kept at runtime that marks a binding as AgentId.
 */
package com.mirarel.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AgentId
