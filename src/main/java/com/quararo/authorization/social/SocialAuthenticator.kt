/*
 * An interface with no members, implemented by SocialAuthenticatorImpl and injected into
 * AuthorizationInteractor.
 */
package com.quararo.authorization.social

interface SocialAuthenticator {
}
