package com.quararo.catalogs.space.direction

import com.core.models.data.common.SpaceHttp
import network.Http

/**
 * Needs the Http instance bound under the SpaceHttp qualifier.
 */
class DirectionRepository(@SpaceHttp private val http: Http)
