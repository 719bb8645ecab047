/*
 * Keeps a list of OmniToken as one Gson JSON string under a single storage key. Implementers
 * supply gson, the storage and loadTokens. The default methods read, replace, clear and observe
 * that key. Observing emits the current list first and then re-reads the whole list on each change
 * of the key.
 */
package com.quararo.chat.omnichat

import com.core.models.data.chat.omni.token.OmniToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratatix.KeyValueStorage
import io.reactivex.Observable
import io.reactivex.Single

interface OmniTokensRepository {
    val gson: Gson
    val keyValueStorage: KeyValueStorage

    fun loadTokens(): Single<List<OmniToken>>

    /**
     * getTokens() inside startWith runs when this method is called, not when it is subscribed, so
     * the first value may be stale by subscription time.
     */
    fun observeTokens(): Observable<List<OmniToken>> =
        keyValueStorage.observe(KEY_OMNI_TOKENS)
            .map { getTokens() }
            .startWith(getTokens())

    /**
     * A missing or blank value gives an empty list, and so does JSON that parses to null.
     */
    fun getTokens(): List<OmniToken> =
        keyValueStorage.getString(KEY_OMNI_TOKENS)
            ?.takeIf { it.isNotBlank() }
            ?.let { gson.fromJson<List<OmniToken>>(it, object : TypeToken<List<OmniToken>>() {}.type) }.orEmpty()

    fun putTokens(tokens: List<OmniToken>) {
        keyValueStorage.putString(KEY_OMNI_TOKENS, gson.toJson(tokens))
    }

    fun clear() {
        keyValueStorage.clear(KEY_OMNI_TOKENS)
    }

    companion object {
        private const val KEY_OMNI_TOKENS: String = "OMNI_TOKENS"
    }
}
