/*
 * Runtime-retained qualifier for telling apart injected bindings of the same type.
 */
package com.mirarel.di.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RiesBaseUrl
