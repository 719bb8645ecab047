/*
 * Thrown by ConfigurationClassMapper.get when no branch or registered child maps the params.
 */
package com.fenritro.configuration

class NotFoundConfiguration(params: ConfigurationParams) : IllegalArgumentException(
    "Not found configuration for params ${params::class}. " +
            "Add params and configuration in ConfigurationFactory"
)
