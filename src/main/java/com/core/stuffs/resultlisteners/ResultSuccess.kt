/*
 * A runtime-retained javax.inject qualifier annotation for telling injected bindings apart.
 */
package com.core.stuffs.resultlisteners

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ResultSuccess
