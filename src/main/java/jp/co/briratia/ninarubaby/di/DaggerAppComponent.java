/*
 * Dependency wiring for the app's activities, fragments, view models, the repository and the
 * Firebase wrapper. Each public inject overload forwards to a private helper. The helper asks
 * AppModule for each dependency through the generated static factory methods and hands the values
 * to the target's MembersInjector setters. A component must first be built through Builder or
 * create(); the constructor stores the module and then runs initialize, which sets up the one
 * cached provider. The RequestReviewModel is cached per component, while every other dependency is
 * requested from the module again on each injection, so any sharing of those objects depends on
 * AppModule's own methods.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.AppViewModel;
import jp.co.briratia.ninarubaby.AppViewModel_MembersInjector;
import jp.co.briratia.ninarubaby.models.Repository;
import jp.co.briratia.ninarubaby.models.Repository_MembersInjector;
import jp.co.briratia.ninarubaby.models.RequestReviewModel;
import jp.co.briratia.ninarubaby.models.remote.FirebaseApi;
import jp.co.briratia.ninarubaby.models.remote.FirebaseApi_MembersInjector;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.MainActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteArticlesFragment;
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteArticlesFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.home.MainFragment;
import jp.co.briratia.ninarubaby.ui.home.MainFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.home.guide.TransferGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.TransferGuideDialogFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.review.ReviewDialogFragment;
import jp.co.briratia.ninarubaby.ui.review.ReviewDialogFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.search.SearchFragment;
import jp.co.briratia.ninarubaby.ui.search.SearchFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildInfoActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildInfoActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment;
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanDetailActivity;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanDetailActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanWebViewActivity;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanWebViewActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailChangeLoginActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailChangeLoginActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailConformationActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferEmailConformationActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferLoginActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferLoginActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewEmailRegistrationActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewEmailRegistrationActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferPasswordReissueActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferPasswordReissueActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferTaikaiFormActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferTaikaiFormActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferUserInfoActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferUserInfoActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel;
import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel_MembersInjector;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByMonthOldFragment;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByMonthOldFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByVaccineFragment;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationByVaccineFragment_MembersInjector;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity_MembersInjector;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel;

/**
 * Implements AppComponent by routing each target type to one helper. After construction its only
 * changing state is the value cached inside provideRequestReviewModelProvider, which fills on the
 * first get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module passed to every static provide call below; build() substitutes a default, so it is
   * never null here.
   */
  private final AppModule appModule;

  /**
   * Stays null until initialize runs from the constructor, so no inject method may be reached
   * before construction has finished. It is read only by the MainFragment and ReviewDialogFragment
   * helpers.
   */
  private Provider<RequestReviewModel> provideRequestReviewModelProvider;

  /**
   * Private, so instances come only from Builder.build(). The module field is set before
   * initialize, although initialize works from the parameter it is given.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  /**
   * Use this path to supply a custom AppModule; otherwise create() is enough.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with nothing set, which makes build() fall back to a freshly
   * constructed default AppModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck.provider wraps the factory so the first get() calls the module's provide method
    // and stores the result, and later get() calls return that stored object, with locking for
    // concurrent first calls. For example, if a MainFragment is injected and then a
    // ReviewDialogFragment, both receive the same RequestReviewModel from this component.
    this.provideRequestReviewModelProvider = DoubleCheck.provider(AppModule_ProvideRequestReviewModelFactory.create(appModuleParam));
  }

  /**
   * Java picks the overload from the argument's compile-time type. A reference typed as a
   * supertype that has no overload of its own will not compile, and any subclass passed as one of
   * these types receives only that type's fields.
   */
  @Override
  public void inject(TransferNewUserRegistrationActivity target) {
    injectTransferNewUserRegistrationActivity(target);
  }

  @Override
  public void inject(TransferLoginActivity target) {
    injectTransferLoginActivity(target);
  }

  @Override
  public void inject(TransferPasswordReissueActivity target) {
    injectTransferPasswordReissueActivity(target);
  }

  @Override
  public void inject(TransferEmailChangeLoginActivity target) {
    injectTransferEmailChangeLoginActivity(target);
  }

  /**
   * View models are also injection targets here, so code that creates a TransferViewModel must
   * call this before using its repo, collection, restoration or validation fields.
   */
  @Override
  public void inject(TransferViewModel target) {
    injectTransferViewModel(target);
  }

  /**
   * Repository receives its two API objects through this call rather than through its constructor,
   * so it must be injected before those fields are read.
   */
  @Override
  public void inject(Repository target) {
    injectRepository(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(AppViewModel target) {
    injectAppViewModel(target);
  }

  @Override
  public void inject(MainFragment target) {
    injectMainFragment(target);
  }

  @Override
  public void inject(TransferEmailConformationActivity target) {
    injectTransferEmailConformationActivity(target);
  }

  @Override
  public void inject(SettingFragment target) {
    injectSettingFragment(target);
  }

  @Override
  public void inject(TransferNewEmailRegistrationActivity target) {
    injectTransferNewEmailRegistrationActivity(target);
  }

  @Override
  public void inject(TransferUserInfoActivity target) {
    injectTransferUserInfoActivity(target);
  }

  @Override
  public void inject(SettingChildInfoActivity target) {
    injectSettingChildInfoActivity(target);
  }

  @Override
  public void inject(NinarubabyWebViewActivity target) {
    injectNinarubabyWebViewActivity(target);
  }

  @Override
  public void inject(WeatherInfoWebViewActivity target) {
    injectWeatherInfoWebViewActivity(target);
  }

  @Override
  public void inject(SearchFragment target) {
    injectSearchFragment(target);
  }

  @Override
  public void inject(FavoriteArticlesFragment target) {
    injectFavoriteArticlesFragment(target);
  }

  @Override
  public void inject(TaikendanListFragment target) {
    injectTaikendanListFragment(target);
  }

  @Override
  public void inject(TaikendanWebViewActivity target) {
    injectTaikendanWebViewActivity(target);
  }

  @Override
  public void inject(TaikendanDetailActivity target) {
    injectTaikendanDetailActivity(target);
  }

  @Override
  public void inject(TimelineActivity target) {
    injectTimelineActivity(target);
  }

  @Override
  public void inject(VaccinationByVaccineFragment target) {
    injectVaccinationByVaccineFragment(target);
  }

  @Override
  public void inject(VaccinationByMonthOldFragment target) {
    injectVaccinationByMonthOldFragment(target);
  }

  @Override
  public void inject(VaccinationScheduleViewModel target) {
    injectVaccinationScheduleViewModel(target);
  }

  @Override
  public void inject(VaccinationScheduleActivity target) {
    injectVaccinationScheduleActivity(target);
  }

  @Override
  public void inject(ReviewDialogFragment target) {
    injectReviewDialogFragment(target);
  }

  @Override
  public void inject(TransferGuideDialogFragment target) {
    injectTransferGuideDialogFragment(target);
  }

  /**
   * FirebaseApi gets its user property model only through this call, so the field stays unset
   * until it is made.
   */
  @Override
  public void inject(FirebaseApi target) {
    injectFirebaseApi(target);
  }

  @Override
  public void inject(TransferTaikaiFormActivity target) {
    injectTransferTaikaiFormActivity(target);
  }

  /**
   * Every helper returns the instance it was given, but the public inject methods discard that
   * value, so the return only permits chaining.
   */
  @SuppressWarnings("unchecked")
  private TransferNewUserRegistrationActivity injectTransferNewUserRegistrationActivity(
      TransferNewUserRegistrationActivity instance) {
    // Each transfer screen makes its own call to the module's transfer view model method, so
    // whether two screens share one view model is decided entirely inside AppModule.
    TransferNewUserRegistrationActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferLoginActivity injectTransferLoginActivity(TransferLoginActivity instance) {
    TransferLoginActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferPasswordReissueActivity injectTransferPasswordReissueActivity(
      TransferPasswordReissueActivity instance) {
    TransferPasswordReissueActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferEmailChangeLoginActivity injectTransferEmailChangeLoginActivity(
      TransferEmailChangeLoginActivity instance) {
    TransferEmailChangeLoginActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferViewModel injectTransferViewModel(TransferViewModel instance) {
    AppViewModel_MembersInjector.injectRepo(instance, AppModule_ProvideRepositoryFactory.provideRepository(appModule));
    AppViewModel_MembersInjector.injectTransferCollectionModel(instance, AppModule_ProvideUserDataCollectionModelFactory.provideUserDataCollectionModel(appModule));
    AppViewModel_MembersInjector.injectTransferRestorationModel(instance, AppModule_ProvideUserDataRestorationModelFactory.provideUserDataRestorationModel(appModule));
    TransferViewModel_MembersInjector.injectTransferValidation(instance, AppModule_ProvideFieldValidationModelFactory.provideFieldValidationModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Repository injectRepository(Repository instance) {
    // The Firebase and transfer API objects come from separate module calls. Whether the
    // FirebaseApi handed over here has itself been through inject(FirebaseApi) is up to the
    // module.
    Repository_MembersInjector.injectFirebase(instance, AppModule_ProvideFirebaseApiFactory.provideFirebaseApi(appModule));
    Repository_MembersInjector.injectTransfer(instance, AppModule_ProvideTransferApiFactory.provideTransferApi(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity and NinarubabyWebViewActivity both request the main view model from the same
    // module method.
    MainActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideMainViewModelFactory.provideMainViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private AppViewModel injectAppViewModel(AppViewModel instance) {
    // These three setters are repeated for TransferViewModel and VaccinationScheduleViewModel. A
    // field added to AppViewModel's injector needs a matching line in all three helpers.
    AppViewModel_MembersInjector.injectRepo(instance, AppModule_ProvideRepositoryFactory.provideRepository(appModule));
    AppViewModel_MembersInjector.injectTransferCollectionModel(instance, AppModule_ProvideUserDataCollectionModelFactory.provideUserDataCollectionModel(appModule));
    AppViewModel_MembersInjector.injectTransferRestorationModel(instance, AppModule_ProvideUserDataRestorationModelFactory.provideUserDataRestorationModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideHomeViewModelFactory.provideHomeViewModel(appModule));
    MainFragment_MembersInjector.injectTransferGuideModel(instance, AppModule_ProvideTransferGuideModelFactory.provideTransferGuideModel(appModule));
    MainFragment_MembersInjector.injectWeatherInfoGuideModel(instance, AppModule_ProvideWeatherInfoGuideModelFactory.provideWeatherInfoGuideModel(appModule));
    MainFragment_MembersInjector.injectTaikendanGuideModel(instance, AppModule_ProvideTaikendanGuideModelFactory.provideTaikendanGuideModel(appModule));
    MainFragment_MembersInjector.injectVaccinationGuideModel(instance, AppModule_ProvideVaccinationGuideModelFactory.provideVaccinationGuideModel(appModule));
    MainFragment_MembersInjector.injectTimelinePopupModel(instance, AppModule_ProvideTimelinePopupModelFactory.provideTimelinePopupModel(appModule));
    // get() returns the cached RequestReviewModel; the first call anywhere in the component
    // creates it through the module.
    MainFragment_MembersInjector.injectRequestReviewModel(instance, provideRequestReviewModelProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferEmailConformationActivity injectTransferEmailConformationActivity(
      TransferEmailConformationActivity instance) {
    TransferEmailConformationActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    // SettingFragment and SettingChildInfoActivity both use the setting view model method.
    SettingFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideSettingViewModelFactory.provideSettingViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferNewEmailRegistrationActivity injectTransferNewEmailRegistrationActivity(
      TransferNewEmailRegistrationActivity instance) {
    TransferNewEmailRegistrationActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferUserInfoActivity injectTransferUserInfoActivity(TransferUserInfoActivity instance) {
    TransferUserInfoActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SettingChildInfoActivity injectSettingChildInfoActivity(SettingChildInfoActivity instance) {
    SettingChildInfoActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideSettingViewModelFactory.provideSettingViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private NinarubabyWebViewActivity injectNinarubabyWebViewActivity(
      NinarubabyWebViewActivity instance) {
    // This web view screen takes the main view model, not a separate one.
    NinarubabyWebViewActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideMainViewModelFactory.provideMainViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private WeatherInfoWebViewActivity injectWeatherInfoWebViewActivity(
      WeatherInfoWebViewActivity instance) {
    // The weather web view reuses the home view model method that MainFragment uses.
    WeatherInfoWebViewActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideHomeViewModelFactory.provideHomeViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // SearchFragment is the only target given the search view model.
    SearchFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideSearchViewModelFactory.provideSearchViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FavoriteArticlesFragment injectFavoriteArticlesFragment(
      FavoriteArticlesFragment instance) {
    FavoriteArticlesFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideFavoriteViewModelFactory.provideFavoriteViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TaikendanListFragment injectTaikendanListFragment(TaikendanListFragment instance) {
    // The list fragment and both taikendan activities all call the same taikendan view model
    // method.
    TaikendanListFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideTaikendanViewModelFactory.provideTaikendanViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TaikendanWebViewActivity injectTaikendanWebViewActivity(
      TaikendanWebViewActivity instance) {
    TaikendanWebViewActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTaikendanViewModelFactory.provideTaikendanViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TaikendanDetailActivity injectTaikendanDetailActivity(TaikendanDetailActivity instance) {
    TaikendanDetailActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTaikendanViewModelFactory.provideTaikendanViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TimelineActivity injectTimelineActivity(TimelineActivity instance) {
    // TimelineActivity alone uses the timeline view model method.
    TimelineActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTimelineViewModelFactory.provideTimelineViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private VaccinationByVaccineFragment injectVaccinationByVaccineFragment(
      VaccinationByVaccineFragment instance) {
    // Both vaccination fragments and VaccinationScheduleActivity draw on the same module method
    // for their schedule view model.
    VaccinationByVaccineFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideVaccinationScheduleViewModelFactory.provideVaccinationScheduleViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private VaccinationByMonthOldFragment injectVaccinationByMonthOldFragment(
      VaccinationByMonthOldFragment instance) {
    VaccinationByMonthOldFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideVaccinationScheduleViewModelFactory.provideVaccinationScheduleViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private VaccinationScheduleViewModel injectVaccinationScheduleViewModel(
      VaccinationScheduleViewModel instance) {
    // This view model only gets the three AppViewModel fields. Unlike TransferViewModel, it has no
    // injector of its own in this component.
    AppViewModel_MembersInjector.injectRepo(instance, AppModule_ProvideRepositoryFactory.provideRepository(appModule));
    AppViewModel_MembersInjector.injectTransferCollectionModel(instance, AppModule_ProvideUserDataCollectionModelFactory.provideUserDataCollectionModel(appModule));
    AppViewModel_MembersInjector.injectTransferRestorationModel(instance, AppModule_ProvideUserDataRestorationModelFactory.provideUserDataRestorationModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private VaccinationScheduleActivity injectVaccinationScheduleActivity(
      VaccinationScheduleActivity instance) {
    VaccinationScheduleActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideVaccinationScheduleViewModelFactory.provideVaccinationScheduleViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ReviewDialogFragment injectReviewDialogFragment(ReviewDialogFragment instance) {
    // The same cached object that MainFragment receives, so the fragment and the dialog work on
    // one shared review model within a component.
    ReviewDialogFragment_MembersInjector.injectRequestReviewModel(instance, provideRequestReviewModelProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferGuideDialogFragment injectTransferGuideDialogFragment(
      TransferGuideDialogFragment instance) {
    // This dialog takes the transfer view model used by the transfer activities, obtained through
    // its own module call.
    TransferGuideDialogFragment_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private FirebaseApi injectFirebaseApi(FirebaseApi instance) {
    // The module method here has no provide prefix. The setter is named injectUserProerties, and
    // any change to the field name must be made in both places.
    FirebaseApi_MembersInjector.injectUserProerties(instance, AppModule_FirebaseUserPropertyModelFactory.firebaseUserPropertyModel(appModule));
    return instance;
  }

  @SuppressWarnings("unchecked")
  private TransferTaikaiFormActivity injectTransferTaikaiFormActivity(
      TransferTaikaiFormActivity instance) {
    // The form activity follows the same transfer view model wiring as the other transfer screens.
    TransferTaikaiFormActivity_MembersInjector.injectViewModel(instance, AppModule_ProvideTransferViewModelFactory.provideTransferViewModel(appModule));
    return instance;
  }

  /**
   * Collects the optional module before construction. One Builder can call build() repeatedly;
   * each build makes a new component with its own cached review model.
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called or build() fills it in with a default.
     */
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // An explicit null throws NullPointerException here instead of falling back to the default,
      // so only an unset module gets the default.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // The default is written back into the builder field, so a second build() reuses that same
      // AppModule. For example, two builds give two components sharing one module but holding two
      // separate RequestReviewModel caches.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The constructor runs initialize before returning, so the component is ready for inject
      // calls as soon as this returns.
      return new DaggerAppComponent(appModule);
    }
  }
}
