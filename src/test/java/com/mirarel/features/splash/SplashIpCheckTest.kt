package com.mirarel.features.splash

import backendstandin.FeaturesARoutes
import com.mirarel.AppStart
import com.veltario.riesenv.EnvironmentHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/**
 * The splash's IP-block check, on while Remote Config publishes is_check_ip_block_enabled: the vendor's metrics service
 * tells whether this machine's address is blocked, and a blocked one is unblocked before the sign-in screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class SplashIpCheckTest {

    @Test
    fun aBlockedAddressIsUnblockedBeforeTheSignIn() {
        FeaturesARoutes.blockedHosts += URI(System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)).host
        AppStart.start()
        assertTrue(FeaturesARoutes.blockedHosts.toString(), FeaturesARoutes.blockedHosts.isEmpty())
    }

    @After
    fun finish() {
        FeaturesARoutes.blockedHosts.clear()
        AppStart.finish()
    }

    companion object {
        // The Application fetches Remote Config when it is created, before a test method runs.
        @JvmStatic @BeforeClass
        fun startBackend() {
            AppStart.startBackend()
            FeaturesARoutes.remoteConfig.addProperty("is_check_ip_block_enabled", "true")
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            FeaturesARoutes.remoteConfig.remove("is_check_ip_block_enabled")
            AppStart.stopBackend()
        }
    }
}
