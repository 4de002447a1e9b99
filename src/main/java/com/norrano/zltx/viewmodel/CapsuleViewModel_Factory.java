/*
 * Supplies CapsuleViewModel objects through Dagger's Factory interface from an AppDatabase, a
 * SyncRepository and a Context. get resolves the three providers and passes them to newInstance,
 * which calls the CapsuleViewModel constructor in that order.
 */
package com.norrano.zltx.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.AppDatabase;
import com.norrano.zltx.data.remote.SyncRepository;

import javax.inject.Provider;

public final class CapsuleViewModel_Factory implements Factory<CapsuleViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * SyncRepository's own factory also takes an AppDatabase and a Context. This view model can
   * therefore receive the same kinds of object both directly and through the repository.
   */
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CapsuleViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> contextProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CapsuleViewModel get() {
    // Providers are resolved in declared order, and a new CapsuleViewModel is built per call.
    return newInstance(appDatabaseProvider.get(), syncRepositoryProvider.get(), contextProvider.get());
  }

  public static CapsuleViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Context> contextProvider) {
    return new CapsuleViewModel_Factory(appDatabaseProvider, syncRepositoryProvider, contextProvider);
  }

  public static CapsuleViewModel newInstance(AppDatabase appDatabase,
      SyncRepository syncRepository, Context context) {
    return new CapsuleViewModel(appDatabase, syncRepository, context);
  }
}
