/*
 * Builds AdsRepository instances for Toothpick: the scope it is given supplies an Http client and
 * a Box registered under the AdsBox qualifier name.
 */
package com.dorroro.ads.data;

import io.objectbox.Box;
import network.Http;
import toothpick.Factory;
import toothpick.Scope;

public final class AdsRepository$$Factory implements Factory<AdsRepository> {
	@Override
	public AdsRepository createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		// The qualifier string must match the name under which the ads box is bound.
		Box adsBox = targetScope.getInstance(Box.class, "com.core.models.di.AdsBox");
		Http http = targetScope.getInstance(Http.class);
		return new AdsRepository(adsBox, http);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// With both flags false, the factory marks no scope or singleton binding for the
		// repository.
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
