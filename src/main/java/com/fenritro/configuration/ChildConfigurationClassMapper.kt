/*
 * Maps params to a Configuration subclass; the nullable result allows for no match.
 */
package com.fenritro.configuration

interface ChildConfigurationClassMapper {
    fun get(params: ConfigurationParams): Class<out Configuration<out ConfigurationParams>>?
}
