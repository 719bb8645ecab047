/*
 * Resolves member injectors for a class through the base class's child registries only. This
 * registry itself never holds an entry, and its map is never filled.
 */
package com.quararo.objectsui;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  @Override
  public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    MemberInjector<T> memberInjector = getFromThisRegistry(clazz);
    if (memberInjector == null) {
      return getMemberInjectorInChildrenRegistries(clazz);
    }
    return memberInjector;
  }

  private <T> MemberInjector<T> getFromThisRegistry(Class<T> clazz) {
    // Always null, so every request in getMemberInjector falls through to the child registries.
    return null;
  }
}
