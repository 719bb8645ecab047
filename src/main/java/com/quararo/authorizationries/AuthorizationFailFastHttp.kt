/*
 * Declares a dependency-injection qualifier annotation that tells apart bindings of the same type.
 */
package com.quararo.authorizationries

import javax.inject.Qualifier

@Qualifier
annotation class AuthorizationFailFastHttp
