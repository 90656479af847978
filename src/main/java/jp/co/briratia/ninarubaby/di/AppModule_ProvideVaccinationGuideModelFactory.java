/*
 * Supplies VaccinationGuideModel by delegating every get() to
 * AppModule.provideVaccinationGuideModel(). create binds a module instance to a new factory.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.vaccination.VaccinationGuideModel;

public final class AppModule_ProvideVaccinationGuideModelFactory implements Factory<VaccinationGuideModel> {
  private final AppModule module;

  public AppModule_ProvideVaccinationGuideModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VaccinationGuideModel get() {
    return provideVaccinationGuideModel(module);
  }

  public static AppModule_ProvideVaccinationGuideModelFactory create(AppModule module) {
    return new AppModule_ProvideVaccinationGuideModelFactory(module);
  }

  public static VaccinationGuideModel provideVaccinationGuideModel(AppModule instance) {
    // A null result is rejected here with NullPointerException, so dependents never see null.
    return Preconditions.checkNotNull(instance.provideVaccinationGuideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
