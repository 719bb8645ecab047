/*
 * Answers member-injector requests for classes, but this registry holds none itself, so every
 * request goes on to the child registries held by the base class.
 */
package com.quararo.calendar;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {

  private final Map<String, Integer> classNameToIndex;

  @SuppressWarnings("all")
  public MemberInjectorRegistry() {
    classNameToIndex = new HashMap<String, Integer>();
  }

  public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    MemberInjector<T> mi = getFromThisRegistry(clazz);
    if (mi == null) {
      return getMemberInjectorInChildrenRegistries(clazz);
    }
    return mi;
  }

  @SuppressWarnings("all")
  private <T> MemberInjector<T> getFromThisRegistry(Class<T> clazz) {
    // Always null, so getMemberInjector always delegates to getMemberInjectorInChildrenRegistries.
    return null;
  }
}
