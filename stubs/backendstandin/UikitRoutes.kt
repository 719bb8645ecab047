package backendstandin

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.io.File

/**
 * STAND-IN routes of the ui-kit screens, part of [BackendStandIn]: the QR sign-in (a signed-in user scans the code
 * that a site's sign-in page shows, and the backend signs that page in as the user). The codes waiting to be scanned
 * come from uikit.json beside this file; a code signs in once, and the stand-in keeps who signed it in.
 */
object UikitRoutes : BackendStandIn.Routes {

    private val waiting: MutableSet<String> = JsonParser.parseString(File("stubs/backendstandin/uikit.json").readText())
        .asJsonObject.getAsJsonArray("qrSignInCodes").map { it.asJsonObject["code"].asString }.toMutableSet()

    /** The codes scanned so far and the user each one signed in. */
    val signedIn = mutableMapOf<String, String>()

    private val QR_SIGN_IN_PATH = Regex("v2/users/login-qr/(.+)")

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? {
        val code = QR_SIGN_IN_PATH.matchEntire(call.path)?.groupValues?.get(1) ?: return null
        if (call.method != "GET") return null
        val login = call.login ?: return BackendStandIn.Reply(401, BackendStandIn.error(401, "invalid_token"))
        if (!waiting.remove(code)) return BackendStandIn.Reply(400, BackendStandIn.error(400, "qr_code_not_found"))
        signedIn[code] = login
        return BackendStandIn.ok(JsonNull.INSTANCE)
    }
}
