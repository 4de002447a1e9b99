/*
 * Supplies the KidViewModel key string as a Dagger Factory of String. Both get and the static
 * provide read it from KidViewModel_HiltModules.KeyModule.provide, and create returns one shared
 * instance kept in a nested holder class.
 */
package com.norrano.zltx.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = KidViewModel_HiltModules.KeyModule.provide();
    // Throws if the module method returned null, so provide never returns a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Java initialises this field only when the holder class is first used, so at most one factory
     * is ever built.
     */
    private static final KidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static KidViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
