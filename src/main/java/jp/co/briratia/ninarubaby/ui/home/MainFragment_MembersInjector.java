/*
 * Fills seven fields of a MainFragment with objects taken from seven providers. The constructor,
 * or the static create that forwards to it, stores one provider per dependency, and injectMembers
 * later asks each provider for a value and passes it to a matching static setter. Each setter
 * writes straight into a package-visible field of the fragment, so those fields can't be made
 * private without breaking this class. The setters are public and static, so a single field can
 * also be set on its own without touching the providers.
 */
package jp.co.briratia.ninarubaby.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.models.RequestReviewModel;
import jp.co.briratia.ninarubaby.models.TaikendanGuideModel;
import jp.co.briratia.ninarubaby.models.TimelinePopupModel;
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;
import jp.co.briratia.ninarubaby.models.transfer.TransferGuideModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationGuideModel;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call runs get() again; whether
   * two fragments receive the same object depends only on how each provider is set up.
   */
  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<TransferGuideModel> transferGuideModelProvider;

  private final Provider<WeatherInfoGuideModel> weatherInfoGuideModelProvider;

  private final Provider<TaikendanGuideModel> taikendanGuideModelProvider;

  private final Provider<VaccinationGuideModel> vaccinationGuideModelProvider;

  private final Provider<TimelinePopupModel> timelinePopupModelProvider;

  private final Provider<RequestReviewModel> requestReviewModelProvider;

  /**
   * No argument is checked here, so a null provider is only noticed when injectMembers calls get()
   * on it and throws a NullPointerException.
   */
  public MainFragment_MembersInjector(Provider<HomeViewModel> viewModelProvider,
      Provider<TransferGuideModel> transferGuideModelProvider,
      Provider<WeatherInfoGuideModel> weatherInfoGuideModelProvider,
      Provider<TaikendanGuideModel> taikendanGuideModelProvider,
      Provider<VaccinationGuideModel> vaccinationGuideModelProvider,
      Provider<TimelinePopupModel> timelinePopupModelProvider,
      Provider<RequestReviewModel> requestReviewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.transferGuideModelProvider = transferGuideModelProvider;
    this.weatherInfoGuideModelProvider = weatherInfoGuideModelProvider;
    this.taikendanGuideModelProvider = taikendanGuideModelProvider;
    this.vaccinationGuideModelProvider = vaccinationGuideModelProvider;
    this.timelinePopupModelProvider = timelinePopupModelProvider;
    this.requestReviewModelProvider = requestReviewModelProvider;
  }

  /**
   * Adds nothing over the constructor; nothing is cached, so each call returns a separate injector
   * over the same providers.
   */
  public static MembersInjector<MainFragment> create(
      Provider<HomeViewModel> viewModelProvider,
      Provider<TransferGuideModel> transferGuideModelProvider,
      Provider<WeatherInfoGuideModel> weatherInfoGuideModelProvider,
      Provider<TaikendanGuideModel> taikendanGuideModelProvider,
      Provider<VaccinationGuideModel> vaccinationGuideModelProvider,
      Provider<TimelinePopupModel> timelinePopupModelProvider,
      Provider<RequestReviewModel> requestReviewModelProvider) {
    return new MainFragment_MembersInjector(viewModelProvider, transferGuideModelProvider, weatherInfoGuideModelProvider, taikendanGuideModelProvider, vaccinationGuideModelProvider, timelinePopupModelProvider, requestReviewModelProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fields are filled in this fixed order, one get() at a time; if a provider throws partway,
    // the fields before it are already set and the ones after it keep their old values.
    injectViewModel(instance, viewModelProvider.get());
    injectTransferGuideModel(instance, transferGuideModelProvider.get());
    injectWeatherInfoGuideModel(instance, weatherInfoGuideModelProvider.get());
    injectTaikendanGuideModel(instance, taikendanGuideModelProvider.get());
    injectVaccinationGuideModel(instance, vaccinationGuideModelProvider.get());
    injectTimelinePopupModel(instance, timelinePopupModelProvider.get());
    injectRequestReviewModel(instance, requestReviewModelProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null clears the field and a second call
   * overwrites the first value.
   */
  public static void injectViewModel(MainFragment instance, HomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferGuideModel(MainFragment instance,
      TransferGuideModel transferGuideModel) {
    instance.transferGuideModel = transferGuideModel;
  }

  public static void injectWeatherInfoGuideModel(MainFragment instance,
      WeatherInfoGuideModel weatherInfoGuideModel) {
    instance.weatherInfoGuideModel = weatherInfoGuideModel;
  }

  public static void injectTaikendanGuideModel(MainFragment instance,
      TaikendanGuideModel taikendanGuideModel) {
    instance.taikendanGuideModel = taikendanGuideModel;
  }

  public static void injectVaccinationGuideModel(MainFragment instance,
      VaccinationGuideModel vaccinationGuideModel) {
    instance.vaccinationGuideModel = vaccinationGuideModel;
  }

  public static void injectTimelinePopupModel(MainFragment instance,
      TimelinePopupModel timelinePopupModel) {
    instance.timelinePopupModel = timelinePopupModel;
  }

  /**
   * Last of the seven setters, all built the same way; adding a dependency needs a provider field,
   * a constructor and create parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectRequestReviewModel(MainFragment instance,
      RequestReviewModel requestReviewModel) {
    instance.requestReviewModel = requestReviewModel;
  }
}
