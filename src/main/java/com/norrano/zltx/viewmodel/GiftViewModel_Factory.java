/*
 * Supplies GiftViewModel objects through Dagger's Factory interface from a GiftDao provider and a
 * Context provider. get resolves both, in that order, and newInstance passes them to the
 * GiftViewModel constructor.
 */
package com.norrano.zltx.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.GiftDao;

import javax.inject.Provider;

public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  private final Provider<GiftDao> giftDaoProvider;

  private final Provider<Context> contextProvider;

  public GiftViewModel_Factory(Provider<GiftDao> giftDaoProvider,
      Provider<Context> contextProvider) {
    this.giftDaoProvider = giftDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GiftViewModel get() {
    // Every call returns a new GiftViewModel, because the factory caches nothing between calls.
    return newInstance(giftDaoProvider.get(), contextProvider.get());
  }

  public static GiftViewModel_Factory create(Provider<GiftDao> giftDaoProvider,
      Provider<Context> contextProvider) {
    return new GiftViewModel_Factory(giftDaoProvider, contextProvider);
  }

  public static GiftViewModel newInstance(GiftDao giftDao, Context context) {
    return new GiftViewModel(giftDao, context);
  }
}
