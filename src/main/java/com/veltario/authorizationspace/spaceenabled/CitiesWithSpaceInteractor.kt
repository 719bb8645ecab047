/*
 * Wraps CitiesWithEnabledSpaceRepository, which it does not call yet.
 */
package com.veltario.authorizationspace.spaceenabled

class CitiesWithSpaceInteractor(
    private val citiesWithEnabledSpaceRepository: CitiesWithEnabledSpaceRepository
){
}
