/*
 * Registers GiftViewModel in Hilt's view-model map through two nested modules. KeyModule,
 * installed in ActivityRetainedComponent, contributes the class's fully qualified name to the key
 * set. BindsModule, installed in ViewModelComponent, binds GiftViewModel as a ViewModel entry in
 * that map.
 */
package com.norrano.zltx.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiftViewModel.class
)
public final class GiftViewModel_HiltModules {
  private GiftViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal GiftViewModel's fully qualified class name for the key to match the
      // binding.
      return "com.norrano.zltx.viewmodel.GiftViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(GiftViewModel viewModel);
  }
}
