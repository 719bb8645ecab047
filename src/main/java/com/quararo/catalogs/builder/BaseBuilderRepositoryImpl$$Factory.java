/*
 * Toothpick factory that builds BaseBuilderRepositoryImpl by taking an Http client and the
 * selector Box, found by its qualifier name, from the scope it is given.
 */
package com.quararo.catalogs.builder;

import io.objectbox.Box;

import network.Http;

import toothpick.Factory;
import toothpick.Scope;

public final class BaseBuilderRepositoryImpl$$Factory
  implements Factory<BaseBuilderRepositoryImpl> {
  @Override
  public BaseBuilderRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Http http = ((Scope)targetScope).getInstance(Http.class);
    // This string is the qualifier the constructor marks with @BuilderSelectorBox, so the Box
    // binding must use the same name.
    Box builderSelectorBox = ((Scope)targetScope).getInstance(Box.class, "com.core.models.di.BuilderSelectorBox");
    return new BaseBuilderRepositoryImpl(http
    , builderSelectorBox
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
}

  @Override
  public boolean hasScopeAnnotation() {
return false;
}

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
return false;
}
}
