/*
 * Delegates every call to the repository, and getCityId takes the id from a new get() on each
 * call.
 */
package com.quararo.applicationcity

class ApplicationCityInteractorImpl(
    private val applicationCityRepository: ApplicationCityRepository
) : ApplicationCityInteractor {
    override fun getCityId() = applicationCityRepository.get().id
    override fun get() = applicationCityRepository.get()
    override fun observe() = applicationCityRepository.observe()
}
