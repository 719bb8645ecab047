package com.quararo.catalogs.space.direction

/**
 * Holds the repository but declares no operations of its own.
 */
class DirectionInteractor(private val directionRepository: DirectionRepository)
