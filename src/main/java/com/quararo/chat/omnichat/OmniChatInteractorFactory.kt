/*
 * Creates OmniChatInteractor objects for Toothpick dependency injection. createInstance looks up
 * seven dependencies in the given scope and passes them to the constructor.
 */
package com.quararo.chat.omnichat

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorization.token.AccessTokenInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.dratatix.KeyValueCipherStorage
import toothpick.Factory
import toothpick.Scope

public class `OmniChatInteractor$$Factory` : Factory<OmniChatInteractor> {
  /**
   * Both annotation flags are false, so this factory declares no scope and no singleton, and
   * getTargetScope returns the scope it is given.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): OmniChatInteractor {
    val targetScope = getTargetScope(scope)
    // A plain String is found by the qualifier name "com.core.models.di.BuildTypeName", so the
    // scope must hold a String binding under that exact name.
    val param1 = targetScope.getInstance(String::class.java, "com.core.models.di.BuildTypeName")
    val param2 = targetScope.getInstance(AccessTokenInteractor::class.java)
    val param3 = targetScope.getInstance(ProfileInteractorRies::class.java)
    val param4 = targetScope.getInstance(KeyValueCipherStorage::class.java)
    val param5 = targetScope.getInstance(OmniChatRepository::class.java)
    val param6 = targetScope.getInstance(SchedulersProvider::class.java)
    val param7 = targetScope.getInstance(OmniTokensRepository::class.java)
    // The arguments follow the constructor's parameter order.
    return OmniChatInteractor(param1,
    				param2,
    				param3,
    				param4,
    				param5,
    				param6,
    				param7
    	)
  }
}
