/*
 * Serves as the Hilt injection base of WidgetAddEventActivity. The constructor registers a
 * context-available listener, and ComponentActivity fires it during onCreate, injecting the
 * activity exactly once through the activity component. componentManager builds that component
 * lazily with double-checked locking. onCreate links the saved-state holder and onDestroy clears
 * it. getDefaultViewModelProviderFactory wraps the default factory with Hilt's factory so view
 * models are built by Hilt.
 */
package app.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norrano.zltx.DateCountdownApplication_HiltComponents;
import com.norrano.zltx.widget.WidgetAddEventActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WidgetAddEventActivity, written like BaseMainActivity: the activity component is created on demand and
 * the activity is injected once its context becomes available.
 */
public abstract class BaseComposeActivity extends ComponentActivity
        implements GeneratedComponentManagerHolder
{
  /**
   * Volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock = new Object();
  public SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Keeps a second context-available callback from injecting again.
   */
  public boolean injected = false;

  public BaseComposeActivity() {
    // Registered in the constructor so injection completes before any subclass code in onCreate
    // uses injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The cast means WidgetAddEventActivity is the only subclass this injection can serve; another
   * subclass would fail the cast.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DateCountdownApplication_HiltComponents.ActivityC) generatedComponent())
              .injectWidgetAddEventActivity((WidgetAddEventActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check avoids the lock once the manager exists, and the
    // locked check stops two threads from building two managers.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a Hilt application has a component to supply the holder; otherwise the holder stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A fresh or invalid holder takes the activity's default creation extras, so
      // SavedStateHandle values can reach Hilt view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application check skipped setup, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
