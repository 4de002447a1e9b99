/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * CapsuleViewModel's key after a not-null check, and create hands out one shared instance.
 */
package com.norrano.zltx.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapsuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CapsuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CapsuleViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, so Java class initialization gives a
     * single instance without explicit locking.
     */
    private static final CapsuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CapsuleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CapsuleViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
