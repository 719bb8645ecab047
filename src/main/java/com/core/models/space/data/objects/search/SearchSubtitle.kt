/*
 * Sealed root type for the subtitle values that the search toolbar relays carry.
 */
package com.core.models.space.data.objects.search

sealed class SearchSubtitle
