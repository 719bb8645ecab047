/*
 * Injection qualifier that separates bindings of one type marked with Path.
 */
package com.veltario.spacewebview

import javax.inject.Qualifier

@Qualifier
annotation class Path
