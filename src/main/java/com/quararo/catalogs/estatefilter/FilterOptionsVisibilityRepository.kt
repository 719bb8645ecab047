/*
 * Keeps an injected ObjectBox box of FilterOptionsVisibilityEntity records, selected by a
 * qualifier, as its only private state.
 */
package com.quararo.catalogs.estatefilter

import com.core.models.data.estate.FilterOptionsVisibilityEntity
import com.core.models.di.FilterOptionsVisibilityBox
import io.objectbox.Box

class FilterOptionsVisibilityRepository(
  @FilterOptionsVisibilityBox private val filterOptionsVisibilityBox: Box<FilterOptionsVisibilityEntity>,
)
