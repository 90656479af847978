/*
 * Returns TimelineViewModel by delegating to the held AppModule every time get() is called. create
 * wraps a module instance into a new factory.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.timeline.TimelineViewModel;

public final class AppModule_ProvideTimelineViewModelFactory implements Factory<TimelineViewModel> {
  private final AppModule module;

  public AppModule_ProvideTimelineViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimelineViewModel get() {
    return provideTimelineViewModel(module);
  }

  public static AppModule_ProvideTimelineViewModelFactory create(AppModule module) {
    return new AppModule_ProvideTimelineViewModelFactory(module);
  }

  public static TimelineViewModel provideTimelineViewModel(AppModule instance) {
    // The module must produce a non-null TimelineViewModel, or this check throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideTimelineViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
