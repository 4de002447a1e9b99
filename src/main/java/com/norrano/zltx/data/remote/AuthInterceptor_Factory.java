/*
 * Supplies AuthInterceptor objects through Dagger's Factory interface. It keeps a TokenManager
 * provider, resolves it on get and hands the result to newInstance.
 */
package com.norrano.zltx.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import auth.TokenManager;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public AuthInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Every get call builds a fresh AuthInterceptor, using the TokenManager the provider returns
    // at that moment rather than one captured at construction.
    return newInstance(tokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider);
  }

  public static AuthInterceptor newInstance(TokenManager tokenManager) {
    return new AuthInterceptor(tokenManager);
  }
}
