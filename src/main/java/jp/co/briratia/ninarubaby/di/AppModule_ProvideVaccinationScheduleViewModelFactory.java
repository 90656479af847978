/*
 * Produces VaccinationScheduleViewModel through the held AppModule. get() forwards to the static
 * provideVaccinationScheduleViewModel, which calls the module method each time and keeps no cached
 * instance.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel;

public final class AppModule_ProvideVaccinationScheduleViewModelFactory implements Factory<VaccinationScheduleViewModel> {
  private final AppModule module;

  public AppModule_ProvideVaccinationScheduleViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VaccinationScheduleViewModel get() {
    return provideVaccinationScheduleViewModel(module);
  }

  public static AppModule_ProvideVaccinationScheduleViewModelFactory create(AppModule module) {
    return new AppModule_ProvideVaccinationScheduleViewModelFactory(module);
  }

  public static VaccinationScheduleViewModel provideVaccinationScheduleViewModel(AppModule instance) {
    // The module method must return a non-null view model, or this throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(instance.provideVaccinationScheduleViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
