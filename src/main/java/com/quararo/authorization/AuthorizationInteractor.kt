/*
 * Holds the authorization repository, social authenticator, phone number formatter and schedulers
 * provider as private fields, and declares no methods that read them.
 */
package com.quararo.authorization

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorization.social.SocialAuthenticator

class AuthorizationInteractor(
    private val authorizationRepository: AuthorizationRepository,
    private val socialAuthenticator: SocialAuthenticator,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val schedulers: SchedulersProvider,
) {
}
