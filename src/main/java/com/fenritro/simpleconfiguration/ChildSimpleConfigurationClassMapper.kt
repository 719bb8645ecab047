/*
 * Pluggable lookup that maps params to a configuration class, or returns null when it doesn't
 * handle them.
 */
package com.fenritro.simpleconfiguration

internal interface ChildSimpleConfigurationClassMapper {

    fun get(params: SimpleConfigurationParams): Class<out SimpleConfiguration<*>>?
}
