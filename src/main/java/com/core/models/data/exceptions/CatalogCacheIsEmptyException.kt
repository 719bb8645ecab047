/*
 * Unchecked exception that carries a caller-supplied message about an empty catalog cache.
 */
package com.core.models.data.exceptions

class CatalogCacheIsEmptyException(override val message: String) : RuntimeException(message)
