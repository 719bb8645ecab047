/*
 * Holds a SberIdRepository and an AuthorizationRepository as private fields and declares no
 * operations over them.
 */
package com.quararo.authorization.sber

import com.quararo.authorization.AuthorizationRepository

class SberIdInteractor(
    private val sberIdRepository: SberIdRepository,
    private val authorizationRepository: AuthorizationRepository
) {

    companion object
}
