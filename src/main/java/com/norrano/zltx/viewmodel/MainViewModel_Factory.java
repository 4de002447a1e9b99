/*
 * Builds MainViewModel for Dagger from fifteen injected dependencies. The constructor stores one
 * Provider per dependency. Each call to get takes one value from every provider, in a fixed order,
 * and passes them to newInstance, which calls the MainViewModel constructor. create is a static
 * route to the same constructor with the same argument order. newInstance also serves callers that
 * already hold the values and want to skip the providers. The fields are final and set once, so
 * one factory can serve many get calls. Whether those calls receive fresh or shared dependencies
 * depends on the providers passed in.
 */
package com.norrano.zltx.viewmodel;

import app.voice.AudioRecorder;
import app.voice.VoiceFeatureRepository;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.AppDatabase;
import com.norrano.zltx.data.local.CategoryDao;
import com.norrano.zltx.data.local.EventDao;
import com.norrano.zltx.data.local.GiftDao;
import com.norrano.zltx.data.local.HabitDao;
import com.norrano.zltx.data.local.SimpleTodoDao;
import com.norrano.zltx.data.local.TodoDao;
import com.norrano.zltx.data.remote.ApiService;
import com.norrano.zltx.data.remote.KidSyncManager;
import com.norrano.zltx.data.remote.SyncRepository;
import com.norrano.zltx.data.remote.VoiceApiService;

import javax.inject.Provider;

import auth.TokenManager;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TodoDao> todoDaoProvider;

  private final Provider<EventDao> eventDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<HabitDao> habitDaoProvider;

  private final Provider<SimpleTodoDao> simpleTodoDaoProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<GiftDao> giftDaoProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<KidSyncManager> kidSyncManagerProvider;

  /**
   * Holds the VoiceFeatureRepository, which is passed as the twelfth MainViewModel argument under
   * the name featureFlagManager.
   */
  private final Provider<VoiceFeatureRepository> featureFlagManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Holds the AudioRecorder, which is passed as the fourteenth MainViewModel argument under the
   * name voiceInputManager.
   */
  private final Provider<AudioRecorder> voiceInputManagerProvider;

  private final Provider<VoiceApiService> voiceApiServiceProvider;

  /**
   * Each of the fifteen parameters has a different Provider type. Passing arguments in the wrong
   * order therefore fails to compile instead of wiring the wrong dependency.
   */
  public MainViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> appContextProvider, Provider<TodoDao> todoDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<HabitDao> habitDaoProvider, Provider<SimpleTodoDao> simpleTodoDaoProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<GiftDao> giftDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<KidSyncManager> kidSyncManagerProvider,
      Provider<VoiceFeatureRepository> featureFlagManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AudioRecorder> voiceInputManagerProvider,
      Provider<VoiceApiService> voiceApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appContextProvider = appContextProvider;
    this.todoDaoProvider = todoDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.habitDaoProvider = habitDaoProvider;
    this.simpleTodoDaoProvider = simpleTodoDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.giftDaoProvider = giftDaoProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.kidSyncManagerProvider = kidSyncManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.voiceInputManagerProvider = voiceInputManagerProvider;
    this.voiceApiServiceProvider = voiceApiServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls each provider's get exactly once per MainViewModel, left to right in constructor
    // order. A provider that makes a new object on every get therefore gives this ViewModel its
    // own copy. An exception from any provider stops the work before the MainViewModel constructor
    // runs.
    return newInstance(apiServiceProvider.get(), appContextProvider.get(), todoDaoProvider.get(), eventDaoProvider.get(), categoryDaoProvider.get(), habitDaoProvider.get(), simpleTodoDaoProvider.get(), appDatabaseProvider.get(), giftDaoProvider.get(), syncRepositoryProvider.get(), kidSyncManagerProvider.get(), featureFlagManagerProvider.get(), tokenManagerProvider.get(), voiceInputManagerProvider.get(), voiceApiServiceProvider.get());
  }

  /**
   * Static entry point that forwards the fifteen providers, unchanged and in the same order, to
   * the constructor.
   */
  public static MainViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> appContextProvider, Provider<TodoDao> todoDaoProvider,
      Provider<EventDao> eventDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<HabitDao> habitDaoProvider, Provider<SimpleTodoDao> simpleTodoDaoProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<GiftDao> giftDaoProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<KidSyncManager> kidSyncManagerProvider,
      Provider<VoiceFeatureRepository> featureFlagManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<AudioRecorder> voiceInputManagerProvider,
      Provider<VoiceApiService> voiceApiServiceProvider) {
    return new MainViewModel_Factory(apiServiceProvider, appContextProvider, todoDaoProvider, eventDaoProvider, categoryDaoProvider, habitDaoProvider, simpleTodoDaoProvider, appDatabaseProvider, giftDaoProvider, syncRepositoryProvider, kidSyncManagerProvider, featureFlagManagerProvider, tokenManagerProvider, voiceInputManagerProvider, voiceApiServiceProvider);
  }

  /**
   * Builds a MainViewModel directly from ready values; this is where get ends up. The value from
   * appDatabaseProvider arrives here as the parameter named database.
   */
  public static MainViewModel newInstance(ApiService apiService, Context appContext,
      TodoDao todoDao, EventDao eventDao, CategoryDao categoryDao, HabitDao habitDao,
      SimpleTodoDao simpleTodoDao, AppDatabase database, GiftDao giftDao,
      SyncRepository syncRepository, KidSyncManager kidSyncManager,
      VoiceFeatureRepository featureFlagManager, TokenManager tokenManager,
      AudioRecorder voiceInputManager, VoiceApiService voiceApiService) {
    return new MainViewModel(apiService, appContext, todoDao, eventDao, categoryDao, habitDao, simpleTodoDao, database, giftDao, syncRepository, kidSyncManager, featureFlagManager, tokenManager, voiceInputManager, voiceApiService);
  }
}
