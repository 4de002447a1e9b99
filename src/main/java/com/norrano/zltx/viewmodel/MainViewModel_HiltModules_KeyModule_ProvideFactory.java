package com.norrano.zltx.viewmodel;

import binding.BindingChecks;
import binding.BindingFactory;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements BindingFactory {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, created lazily on first use.
   */
  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = MainViewModel_HiltModules.KeyModule.provide();
    // Guards the key against null before it is handed on.
    BindingChecks.checkNotNull(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the JVM's class initialisation makes lazy
     * and thread-safe.
     */
    private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MainViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
