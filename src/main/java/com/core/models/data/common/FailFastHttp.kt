/*
 * Runtime-retained javax.inject qualifier that tells apart injected bindings of the same type.
 */
package com.core.models.data.common

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class FailFastHttp
