/*
 * Supplies VipStatusInterceptor objects through Dagger's Factory interface. It keeps a
 * TokenManager provider, resolves it on get and passes it to newInstance, the same shape as the
 * AuthInterceptor factory in this package.
 */
package com.norrano.zltx.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import auth.TokenManager;

public final class VipStatusInterceptor_Factory implements Factory<VipStatusInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public VipStatusInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public VipStatusInterceptor get() {
    // Each get builds a new interceptor from the TokenManager the provider returns at that moment.
    return newInstance(tokenManagerProvider.get());
  }

  public static VipStatusInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new VipStatusInterceptor_Factory(tokenManagerProvider);
  }

  public static VipStatusInterceptor newInstance(TokenManager tokenManager) {
    return new VipStatusInterceptor(tokenManager);
  }
}
