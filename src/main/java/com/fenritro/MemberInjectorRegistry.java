/*
 * Looks up a Toothpick member injector for a class, first in this registry and then in its child
 * registries.
 */
package com.fenritro;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
	private final Map<String, Integer> classNameToIndex = new HashMap<>();

	@Override
	public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
		MemberInjector<T> fromCurrentScope = getFromThisRegistry(clazz);
		// The local lookup returns null for every class, so each request goes through
		// getMemberInjectorInChildrenRegistries.
		if (fromCurrentScope == null) {
			return getMemberInjectorInChildrenRegistries(clazz);
		} else {
			return fromCurrentScope;
		}
	}

	private <T> MemberInjector<T> getFromThisRegistry(Class<T> clazz) {
		return null;
	}
}
