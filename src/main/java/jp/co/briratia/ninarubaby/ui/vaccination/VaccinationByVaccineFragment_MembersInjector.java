/*
 * Injects the vaccination schedule view model into the by-vaccine fragment. The Provider is kept
 * from construction, and injectMembers fetches a value from it on each call and stores it in the
 * fragment's viewModel field.
 */
package jp.co.briratia.ninarubaby.ui.vaccination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccinationByVaccineFragment_MembersInjector
    implements MembersInjector<VaccinationByVaccineFragment> {
  private final Provider<VaccinationScheduleViewModel> viewModelProvider;

  public VaccinationByVaccineFragment_MembersInjector(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VaccinationByVaccineFragment> create(
      Provider<VaccinationScheduleViewModel> viewModelProvider) {
    return new VaccinationByVaccineFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VaccinationByVaccineFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set without a Provider; the value is assigned as given, with no
   * null check.
   */
  public static void injectViewModel(
      VaccinationByVaccineFragment instance, VaccinationScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
