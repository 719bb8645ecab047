/*
 * Declares one step returning a filter adjusted after initialization.
 */
package com.veltario.filter.space

interface FilterInitializerInteractor {

    fun updateAfterInit(searchFilter: SpaceSearchFilter): SpaceSearchFilter
 }
