/*
 * Injects the vaccination schedule view model into the schedule activity. The Provider is stored
 * when the injector is built, and every injectMembers call asks it for a value and assigns that
 * value to the activity's viewModel field.
 */
package jp.co.briratia.ninarubaby.ui.vaccination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccinationScheduleActivity_MembersInjector
    implements MembersInjector<VaccinationScheduleActivity> {
  private final Provider<VaccinationScheduleViewModel> viewModelProvider;

  public VaccinationScheduleActivity_MembersInjector(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VaccinationScheduleActivity> create(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    return new VaccinationScheduleActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VaccinationScheduleActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static entry point that writes the field directly, so callers holding a view model need no
   * Provider; a null value is stored unchanged.
   */
  public static void injectViewModel(
      VaccinationScheduleActivity instance, VaccinationScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
