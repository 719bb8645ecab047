/*
 * Runtime-retained javax.inject qualifier that separates same-type bindings under the SpaceHttp
 * tag.
 */
package com.core.models.data.common

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SpaceHttp
