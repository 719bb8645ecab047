package com.quararo.parsecatalogs.specialprograms

import com.core.models.data.socialprogram.SpecialProgram

import io.reactivex.Single

/**
 * Combines the cached catalog with a network fallback for special programs.
 */
class SpecialProgramsInteractor(private val specialProgramsRepository: SpecialProgramsRepository) {

    // Falls back to the network when the cache fails or is empty
    fun singleGet(): Single<List<SpecialProgram>> =
        specialProgramsRepository.singleGetFromCache()
            .onErrorResumeNext(
                specialProgramsRepository.getFromNetwork().map { list -> list.map { it.toDomain() } }
            )

    /**
     * Reads the cache synchronously with no network fallback, so an empty cache gives an empty
     * list instead of an error.
     */
    fun getFromCache(): List<SpecialProgram> = specialProgramsRepository.getFromCache()
}
