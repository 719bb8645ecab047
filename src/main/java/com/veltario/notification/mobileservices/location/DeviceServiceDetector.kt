/*
 * Answers whether Google or Huawei mobile services are usable on the device by querying each
 * vendor's availability API and mapping the result code to a DeviceService value or null. The
 * public Boolean properties only test for non-null, so a device whose services need an update
 * still counts as available, and the updateRequired flag is not exposed outside this class.
 * Nothing is cached: every property read makes a fresh query.
 */
package com.veltario.notification.mobileservices.location

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * Нужен для определения, какие сервисы доступны на телефоне пользователя
 * */
class DeviceServiceDetector(private val context: Context) {

    /**
     * Возвращает true, если на устройствее пользователя есть Google Play Services
     * */
    val availableGoogleServices: Boolean
        get() = googleServicesAvailable != null

    /**
     * Возвращает true, если на устройствее пользователя есть Huawei Play Services
     * */
    val availableHuaweiServices: Boolean
        get() = huaweiServicesAvailable != null

    private val huaweiServicesAvailable: DeviceService?
        get() {
            // If the Huawei SDK classes are absent at runtime, the lookup throws
            // NoClassDefFoundError or ClassNotFoundException; both are caught and reported as
            // unavailable instead of crashing the caller.
            return try {
                val huaweiApi = HuaweiApiAvailability.getInstance()
                // The Huawei result is matched against Google's ConnectionResult constants; any
                // other code, such as a missing or disabled service, falls through to null.
                when (huaweiApi.isHuaweiMobileServicesAvailable(context)) {
                    ConnectionResult.SUCCESS -> {
                        DeviceService.HuaweiPlayService(false)
                    }

                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                        DeviceService.HuaweiPlayService(true)
                    }

                    else -> {
                        null
                    }
                }
            } catch (exception: NoClassDefFoundError) {
                null
            } catch (exception: ClassNotFoundException) {
                null
            }
        }

    private val googleServicesAvailable: DeviceService?
        get() {
            return try {
                val googleApi = GoogleApiAvailability.getInstance()

                when (googleApi.isGooglePlayServicesAvailable(context)) {
                    ConnectionResult.SUCCESS -> {
                        DeviceService.GooglePlayService(false)
                    }

                    // A service that is still updating is treated like one needing an update:
                    // present, with updateRequired set to true.
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                    ConnectionResult.SERVICE_UPDATING -> {
                        DeviceService.GooglePlayService(true)
                    }

                    ConnectionResult.SERVICE_MISSING,
                    ConnectionResult.SERVICE_DISABLED,
                    ConnectionResult.SERVICE_INVALID -> {
                        null
                    }
                    else -> {
                        null
                    }
                }
            } catch (exception: NoClassDefFoundError) {
                null
            } catch (exception: ClassNotFoundException) {
                null
            }
        }
}
