/*
 * Supplies UserRepository objects through Dagger's Factory interface from two providers, an
 * ApiService and a TokenManager. get resolves both, and newInstance passes them in that order to
 * the UserRepository constructor.
 */
package com.norrano.zltx.data.repository;

import dagger.internal.Factory;

import com.norrano.zltx.data.remote.ApiService;

import javax.inject.Provider;

import auth.TokenManager;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public UserRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public UserRepository get() {
    // ApiService is resolved before TokenManager. Every call yields a new UserRepository, and an
    // exception from either provider leaves nothing built.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static UserRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new UserRepository_Factory(apiServiceProvider, tokenManagerProvider);
  }

  public static UserRepository newInstance(ApiService apiService, TokenManager tokenManager) {
    return new UserRepository(apiService, tokenManager);
  }
}
