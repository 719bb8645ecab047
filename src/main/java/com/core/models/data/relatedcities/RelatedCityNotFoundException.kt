/*
 * Unchecked exception carrying the fixed message that a related city was not found.
 */
package com.core.models.data.relatedcities

class RelatedCityNotFoundException : RuntimeException("Related city not found")
