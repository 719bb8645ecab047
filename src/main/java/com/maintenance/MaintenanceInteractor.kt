package com.maintenance

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Gives the phone number shown on the service-error stub (StubFacade), read from remote config
 * like the technical works switch (TechnicalWorksConfig).
 */
class MaintenanceInteractor {

    fun getPhone(): String =
        FirebaseRemoteConfig.getInstance().getString(MAINTENANCE_PHONE_KEY)

    private companion object {
        const val MAINTENANCE_PHONE_KEY = "maintenance_phone"
    }
}
