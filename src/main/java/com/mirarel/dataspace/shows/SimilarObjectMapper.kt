package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.searchobjects.SimilarObject
import com.veltario.models.data.shows.searchobjects.SimilarObjectResponse

/**
 * Stateless mapper kept as a function value so it can be handed to MappedListFunction or any map
 * call.
 */
internal object SimilarObjectMapper : (SimilarObjectResponse) -> SimilarObject {
  override fun invoke(it: SimilarObjectResponse) = it.toDomain()
}
