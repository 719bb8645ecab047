/*
 * Declares a javax.inject qualifier used to tell injected bindings apart.
 */
package com.fenritro

import javax.inject.Qualifier

@Qualifier
annotation class SingleAddressArguments
