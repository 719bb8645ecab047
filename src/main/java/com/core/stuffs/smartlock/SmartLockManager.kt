/*
 * Reads and saves a login and password through the Google Play services Credentials API. Both the
 * read and the save report through callbacks. When the API needs the user to act, they instead
 * start a resolution screen on the context cast to Activity, tagged with one of the two request
 * codes. getUserDataFromIntent then takes the login and password from the Intent that screen
 * returns.
 */
package com.core.stuffs.smartlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Отвечает за сохранение и получение кредов из Smart Lock
 */
class SmartLockManager(private val context: Context) {
  /**
   * The request codes given to startResolutionForResult, one for the read flow and one for the
   * save flow, so each returned result can be matched to its flow.
   */
  companion object {
    const val IPC_ID_GET_SMART_CRED_RESOLVE_FORM_SL = 38972
    const val IPC_ID_SAVE_SMART_CRED_RESOLVE_FORM_SL = 38973
  }

  /**
   * Only a credential with no accountType reaches the callback. A successful task with no
   * credential gives (null, null), not null. A resolvable error opens a resolution screen and
   * skips the callback, and any other error passes null.
   */
  fun getCredentials(callback: (Pair<String?, String?>?) -> Unit) {
    Credentials.getClient(context)
      .request(CredentialRequest.Builder()
        .setPasswordLoginSupported(true)
        .build()
      )
      .addOnCompleteListener { task ->
        if (task.isSuccessful)  task.result?.credential.let { if (it?.accountType == null) callback.invoke(it?.id to it?.password) }
        else
          when (val e = task.exception) {
            is ResolvableApiException -> e.startResolutionForResult(context as Activity, IPC_ID_GET_SMART_CRED_RESOLVE_FORM_SL)
            else                      -> callback.invoke(null)
          }
      }
  }


  fun tryToSaveCredentials(login: String, password: String?, callback: (Boolean) -> Unit) {
    val credential: Credential = Credential.Builder(login).setPassword(password).build()
    val optionsEnableSaveDialog: CredentialsOptions = CredentialsOptions.Builder().forceEnableSaveDialog().build()
    Credentials.getClient(context, optionsEnableSaveDialog).save(credential).addOnCompleteListener {
      when {
        it.isSuccessful     -> callback(true)
        it.exception is ResolvableApiException -> {
          // A throw from the cast or from starting the resolution is caught and reported as false.
          try {
            (it.exception as ResolvableApiException).startResolutionForResult(context as Activity, IPC_ID_SAVE_SMART_CRED_RESOLVE_FORM_SL)
          } catch (e: Exception){ callback(false) }
        }
        // Any other failure, a non-resolvable ApiException included, reports false to the callback.
        else                -> callback(false)
      }
    }
  }

  /**
   * Use this on the result of either resolution. A null intent or a missing extra gives (null,
   * null).
   */
  fun getUserDataFromIntent(intent: Intent?): Pair<String?, String?> = intent?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
    .let { it?.id to it?.password }
}
