/*
 * Listener registrations handed to commands; adds nothing beyond activity result registration.
 */
package com.core.stuffs.android.activity.aware

interface ActivityAwareListeners :
    OnActivityResult
