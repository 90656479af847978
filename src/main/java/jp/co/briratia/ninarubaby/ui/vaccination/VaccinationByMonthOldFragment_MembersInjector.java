/*
 * Injects the vaccination schedule view model into the by-month-old fragment. The Provider is held
 * from construction, and each injectMembers call asks it for a value and writes that value into
 * the fragment's viewModel field.
 */
package jp.co.briratia.ninarubaby.ui.vaccination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccinationByMonthOldFragment_MembersInjector
    implements MembersInjector<VaccinationByMonthOldFragment> {
  private final Provider<VaccinationScheduleViewModel> viewModelProvider;

  public VaccinationByMonthOldFragment_MembersInjector(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VaccinationByMonthOldFragment> create(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    return new VaccinationByMonthOldFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VaccinationByMonthOldFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static so that a caller can set the field directly, without a Provider; it assigns whatever it
   * is given, null included.
   */
  public static void injectViewModel(
      VaccinationByMonthOldFragment instance, VaccinationScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
