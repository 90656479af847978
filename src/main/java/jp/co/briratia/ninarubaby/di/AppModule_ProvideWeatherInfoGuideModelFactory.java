/*
 * Provides WeatherInfoGuideModel by calling provideWeatherInfoGuideModel() on the held AppModule
 * for each get(), so this factory does no reuse of its own.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;

public final class AppModule_ProvideWeatherInfoGuideModelFactory implements Factory<WeatherInfoGuideModel> {
  private final AppModule module;

  public AppModule_ProvideWeatherInfoGuideModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherInfoGuideModel get() {
    return provideWeatherInfoGuideModel(module);
  }

  public static AppModule_ProvideWeatherInfoGuideModelFactory create(AppModule module) {
    return new AppModule_ProvideWeatherInfoGuideModelFactory(module);
  }

  public static WeatherInfoGuideModel provideWeatherInfoGuideModel(AppModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // dependency.
    return Preconditions.checkNotNull(instance.provideWeatherInfoGuideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
