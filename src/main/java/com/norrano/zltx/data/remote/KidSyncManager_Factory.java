/*
 * Supplies KidSyncManager objects through Dagger's Factory interface from three providers: a
 * KidDao, a KidSyncMapDao and a Context. create wraps the providers in a factory. get resolves
 * each one and passes them to newInstance, which calls the KidSyncManager constructor with the
 * arguments in the same order.
 */
package com.norrano.zltx.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.KidDao;
import com.norrano.zltx.data.local.KidSyncMapDao;

import javax.inject.Provider;

public final class KidSyncManager_Factory implements Factory<KidSyncManager> {
  private final Provider<KidDao> kidDaoProvider;

  private final Provider<KidSyncMapDao> kidSyncMapDaoProvider;

  private final Provider<Context> appContextProvider;

  public KidSyncManager_Factory(Provider<KidDao> kidDaoProvider,
      Provider<KidSyncMapDao> kidSyncMapDaoProvider, Provider<Context> appContextProvider) {
    this.kidDaoProvider = kidDaoProvider;
    this.kidSyncMapDaoProvider = kidSyncMapDaoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public KidSyncManager get() {
    // The providers are resolved in constructor-parameter order on each call, and every call
    // returns a new KidSyncManager.
    return newInstance(kidDaoProvider.get(), kidSyncMapDaoProvider.get(), appContextProvider.get());
  }

  public static KidSyncManager_Factory create(Provider<KidDao> kidDaoProvider,
      Provider<KidSyncMapDao> kidSyncMapDaoProvider, Provider<Context> appContextProvider) {
    return new KidSyncManager_Factory(kidDaoProvider, kidSyncMapDaoProvider, appContextProvider);
  }

  public static KidSyncManager newInstance(KidDao kidDao, KidSyncMapDao kidSyncMapDao,
      Context appContext) {
    return new KidSyncManager(kidDao, kidSyncMapDao, appContext);
  }
}
