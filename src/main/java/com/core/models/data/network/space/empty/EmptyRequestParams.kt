/*
 * Singleton request params for space calls that need no extra parameters.
 */
package com.core.models.data.network.space.empty

import com.core.models.data.network.space.SpaceRequestParams

object EmptyRequestParams : SpaceRequestParams()
