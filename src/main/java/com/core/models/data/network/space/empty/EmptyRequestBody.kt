/*
 * Singleton request body for space calls that send no body content.
 */
package com.core.models.data.network.space.empty

import com.core.models.data.network.space.SpaceRequestBody

object EmptyRequestBody : SpaceRequestBody()
