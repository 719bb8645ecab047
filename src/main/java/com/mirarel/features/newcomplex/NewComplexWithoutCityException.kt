/*
 * A single shared RuntimeException with no message, visible only inside this module.
 */
package com.mirarel.features.newcomplex

internal object NewComplexWithoutCityException : RuntimeException()
