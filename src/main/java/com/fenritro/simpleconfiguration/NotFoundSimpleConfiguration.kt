/*
 * Exception thrown when no configuration class is mapped for a params object's type.
 */
package com.fenritro.simpleconfiguration

internal class NotFoundSimpleConfiguration(params: SimpleConfigurationParams) : IllegalArgumentException(
    "Not found configuration for params ${params::class}. Add params and configuration in ConfigurationFactory"
)
