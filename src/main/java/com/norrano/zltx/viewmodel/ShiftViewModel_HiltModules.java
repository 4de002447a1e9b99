/*
 * Registers ShiftViewModel with Hilt's ViewModel support through two nested modules. BindsModule,
 * installed in ViewModelComponent, binds ShiftViewModel as a ViewModel in the Hilt ViewModel map.
 * KeyModule, installed in ActivityRetainedComponent, adds the class's fully qualified name to the
 * matching key set.
 */
package com.norrano.zltx.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ShiftViewModel.class
)
public final class ShiftViewModel_HiltModules {
  private ShiftViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ShiftViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norrano.zltx.viewmodel.ShiftViewModel";
    }
  }
}
