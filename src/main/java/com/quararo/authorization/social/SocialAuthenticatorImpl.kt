/*
 * Implements the empty SocialAuthenticator interface and keeps an ActivityCommandExecutor as a
 * private field.
 */
package com.quararo.authorization.social

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor

class SocialAuthenticatorImpl(
    private val activityCommandExecutor: ActivityCommandExecutor
) : SocialAuthenticator {
}
