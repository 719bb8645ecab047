package com.veltario.riesenv

import com.dratatix.KeyValueStorage
import com.veltario.riesenv.base.Env
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The server environment the app talks to. All hosts and keys of every environment stand here;
 * the chosen one is kept in the key-value storage (call [init] first) and read once per start.
 */
object EnvironmentHolder {

    private const val KEY_ENV_BUILD_TYPE = "env_build_type"

    private val environments = listOf(
        Env(
            buildType = EnvBuildType.PROD,
            spaceBaseUrl = "https://portal.example/",
            spaceApiBaseUrl = "https://portal.example/api/",
            etagramHost = "etagram.realty.example",
            apiKey = "PROD_API_KEY_PLACEHOLDER",
            echatAppToken = "PROD_ECHAT_APP_TOKEN_PLACEHOLDER",
            eChatApiHost = "api.example",
            isSpace = true
        ),
        Env(
            buildType = EnvBuildType.TEST,
            spaceBaseUrl = "https://portal-test.example/",
            spaceApiBaseUrl = "https://portal-test.example/api/",
            etagramHost = "etagram-test.realty.example",
            apiKey = "TEST_API_KEY_PLACEHOLDER",
            echatAppToken = "TEST_ECHAT_APP_TOKEN_PLACEHOLDER",
            eChatApiHost = "api-test.example",
            isSpace = true
        )
    )

    private var keyValueStorage: KeyValueStorage? = null

    /**
     * The setting that points every host at one other server, such as the backend stand-in on this
     * machine: its base URL, e.g. http://127.0.0.1:8080/. Unset, the hosts above are used.
     */
    const val BACKEND_PROPERTY = "ries.backend"

    /** The [BACKEND_PROPERTY] setting's base URL, or null where it is unset. */
    val backend: String?
        get() = System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotBlank() }

    /**
     * The base URL of the Ries REST API (the developers host).
     */
    val riesBaseUrl: String
        get() = backend?.let { "${it}api/" } ?: "https://developers.realty.example/api/"

    /**
     * The chosen environment; production until another is chosen.
     */
    @get:JvmName("currentEnv")
    val current: Env
        get() = (keyValueStorage?.getString(KEY_ENV_BUILD_TYPE)
            ?.let { name -> environments.firstOrNull { it.buildType.name == name } }
            ?: environments.first())
            .let { env ->
                backend?.let {
                    env.copy(
                        spaceBaseUrl = "${it}space/",
                        spaceApiBaseUrl = "${it}space/api/",
                        etagramHost = it.toHttpUrl().host,
                        eChatApiHost = it.toHttpUrl().host
                    )
                } ?: env
            }

    fun init(keyValueStorage: KeyValueStorage) {
        this.keyValueStorage = keyValueStorage
    }

    fun getCurrent(): Env = current

    fun getAll(): List<Env> = environments

    /**
     * Chooses [env] for the next start.
     */
    fun newEnv(env: Env) {
        keyValueStorage?.putString(KEY_ENV_BUILD_TYPE, env.buildType.name)
    }
}
