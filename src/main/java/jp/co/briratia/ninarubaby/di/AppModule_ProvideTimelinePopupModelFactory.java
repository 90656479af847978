/*
 * Supplies TimelinePopupModel by calling AppModule.provideTimelinePopupModel() on each get().
 * Whether one instance is shared depends on the module method, not on this factory.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.TimelinePopupModel;

public final class AppModule_ProvideTimelinePopupModelFactory implements Factory<TimelinePopupModel> {
  private final AppModule module;

  public AppModule_ProvideTimelinePopupModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimelinePopupModel get() {
    return provideTimelinePopupModel(module);
  }

  public static AppModule_ProvideTimelinePopupModelFactory create(AppModule module) {
    return new AppModule_ProvideTimelinePopupModelFactory(module);
  }

  public static TimelinePopupModel provideTimelinePopupModel(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTimelinePopupModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
