/*
 * Declares the app's Hilt component hierarchy as abstract nested classes. The singleton component
 * is the root, with activity-retained, activity, fragment, view, view-with-fragment, view-model
 * and service components below it. Each class lists only the interfaces its component must
 * satisfy. A component that carries a builder entry point is the one that creates the next level
 * down. So activity components come from the activity-retained one, and fragment and view
 * components come from the activity one.
 */
package com.norrano.zltx;

import com.norrano.eventplanner.DateCountdownApplicationInjector;
import com.norrano.eventplanner.MainActivityInjector;
import com.norrano.zltx.widget.EventDetailActivity;
import com.norrano.zltx.widget.TodoAddActivity;
import com.norrano.zltx.widget.TodoDetailActivity;
import com.norrano.zltx.widget.WidgetAddEventActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree of the app. Each nested class names the entry points its component serves;
 * DaggerDateCountdownApplication_HiltComponents_SingletonC implements them.
 */
public final class DateCountdownApplication_HiltComponents {
  /**
   * Private and empty, because the outer class only groups the nested component types and is never
   * created.
   */
  private DateCountdownApplication_HiltComponents() {
  }

  /**
   * Root component. DateCountdownApplicationInjector lets the application object be injected. The
   * two builder entry points let activity-retained and service components be created from it. It
   * also carries the fragment-context flag entry point.
   */
  public abstract static class SingletonC implements DateCountdownApplicationInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Spans configuration changes of one activity. It builds activity components and exposes the
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Per-activity component. MainActivityInjector covers the main activity, and the four abstract
   * methods below cover the widget activities.
   */
  public abstract static class ActivityC implements MainActivityInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A void method taking one activity is a Dagger members-injection method: calling it fills
     * that activity's injected fields.
     */
    public abstract void injectEventDetailActivity(EventDetailActivity eventDetailActivity);

    public abstract void injectTodoAddActivity(TodoAddActivity todoAddActivity);

    public abstract void injectTodoDetailActivity(TodoDetailActivity todoDetailActivity);

    public abstract void injectWidgetAddEventActivity(WidgetAddEventActivity widgetAddEventActivity);
  }

  /**
   * Per-fragment component. It can build view components that also see their fragment, and it
   * provides the fragment's view-model factories.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Views created inside a fragment get this component, which adds no entry points.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * Holds the view-model factories entry point used to create view models with injected
   * dependencies.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * Per-service component with no extra entry points.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
  }
}
