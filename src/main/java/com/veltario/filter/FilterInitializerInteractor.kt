/*
 * Contract that takes a SearchFilter and returns an updated one.
 */
package com.veltario.filter

interface FilterInitializerInteractor {
    fun updateAfterInit(searchFilter: SearchFilter): SearchFilter
}
