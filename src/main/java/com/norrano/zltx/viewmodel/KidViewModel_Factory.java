/*
 * Supplies KidViewModel objects through Dagger's Factory interface from five providers: KidDao,
 * SyncRepository, ApiService, KidSyncManager and a Context. get resolves each provider in that
 * order, and newInstance forwards the results positionally to the KidViewModel constructor. The
 * factory keeps no state beyond its final provider fields.
 */
package com.norrano.zltx.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.KidDao;
import com.norrano.zltx.data.remote.ApiService;
import com.norrano.zltx.data.remote.KidSyncManager;
import com.norrano.zltx.data.remote.SyncRepository;

import javax.inject.Provider;

public final class KidViewModel_Factory implements Factory<KidViewModel> {
  private final Provider<KidDao> kidDaoProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * KidSyncManager is itself built from a KidDao, a KidSyncMapDao and a Context. The view model
   * can therefore reach a KidDao both directly and through this manager.
   */
  private final Provider<KidSyncManager> kidSyncManagerProvider;

  private final Provider<Context> appContextProvider;

  public KidViewModel_Factory(Provider<KidDao> kidDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<KidSyncManager> kidSyncManagerProvider, Provider<Context> appContextProvider) {
    this.kidDaoProvider = kidDaoProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.kidSyncManagerProvider = kidSyncManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public KidViewModel get() {
    // All five providers are resolved on every call, so a new KidViewModel, and whatever the
    // providers return, is obtained each time. An exception from any provider stops construction
    // before the view model exists.
    return newInstance(kidDaoProvider.get(), syncRepositoryProvider.get(), apiServiceProvider.get(), kidSyncManagerProvider.get(), appContextProvider.get());
  }

  public static KidViewModel_Factory create(Provider<KidDao> kidDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<KidSyncManager> kidSyncManagerProvider, Provider<Context> appContextProvider) {
    return new KidViewModel_Factory(kidDaoProvider, syncRepositoryProvider, apiServiceProvider, kidSyncManagerProvider, appContextProvider);
  }

  public static KidViewModel newInstance(KidDao kidDao, SyncRepository syncRepository,
      ApiService apiService, KidSyncManager kidSyncManager, Context appContext) {
    return new KidViewModel(kidDao, syncRepository, apiService, kidSyncManager, appContext);
  }
}
