/*
 * Resolves toothpick member injectors by asking the child registries through the inherited
 * getMemberInjectorInChildrenRegistries. Its own lookup step returns null for every class, so each
 * request ends up with the children.
 */
package com.quararo.objects;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

/**
 * Registry of member injectors.
 */
public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {

  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  public MemberInjectorRegistry() {
  }

  /**
   * Uses the same order as FactoryRegistry.getFactory: this registry first, the child registries
   * second.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    MemberInjector memberInjector = getFromThisRegistry(clazz);
    if (memberInjector == null) {
      memberInjector = getMemberInjectorInChildrenRegistries(clazz);
    }
    return memberInjector;
  }

  // No member injectors are registered in this module.
  private <T> MemberInjector<T> getFromThisRegistry(Class<T> clazz) {
    return null;
  }

}
