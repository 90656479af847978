/*
 * Provides TaikendanGuideModel by forwarding every get() to
 * AppModule.provideTaikendanGuideModel(). The AppModule passed at construction is used for all
 * calls.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.TaikendanGuideModel;

public final class AppModule_ProvideTaikendanGuideModelFactory implements Factory<TaikendanGuideModel> {
  private final AppModule module;

  public AppModule_ProvideTaikendanGuideModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaikendanGuideModel get() {
    return provideTaikendanGuideModel(module);
  }

  public static AppModule_ProvideTaikendanGuideModelFactory create(AppModule module) {
    return new AppModule_ProvideTaikendanGuideModelFactory(module);
  }

  public static TaikendanGuideModel provideTaikendanGuideModel(AppModule instance) {
    // A null from the module method fails here with NullPointerException instead of propagating to
    // dependents.
    return Preconditions.checkNotNull(instance.provideTaikendanGuideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
