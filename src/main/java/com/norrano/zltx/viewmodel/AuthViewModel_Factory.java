/*
 * Supplies AuthViewModel objects through Dagger's Factory interface, combining the Application
 * with a UserRepository and an ApiService. get resolves the three providers and hands them to
 * newInstance, which calls the AuthViewModel constructor in the same order.
 */
package com.norrano.zltx.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import com.norrano.zltx.data.remote.ApiService;
import com.norrano.zltx.data.repository.UserRepository;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * UserRepository is itself built from an ApiService and a TokenManager. With the next field,
   * this view model therefore receives an ApiService both directly and inside the repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AuthViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthViewModel get() {
    // Resolves Application, UserRepository and ApiService in that order and returns a new
    // AuthViewModel on every call. An exception from any provider stops construction.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ApiService> apiServiceProvider) {
    return new AuthViewModel_Factory(applicationProvider, userRepositoryProvider, apiServiceProvider);
  }

  public static AuthViewModel newInstance(Application application,
      UserRepository userRepository, ApiService apiService) {
    return new AuthViewModel(application, userRepository, apiService);
  }
}
