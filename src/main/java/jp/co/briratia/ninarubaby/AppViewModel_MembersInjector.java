/*
 * Sets the repository and the two transfer models on an AppViewModel by writing its fields
 * directly. A caller builds the injector with three providers, through either the constructor or
 * create. injectMembers then takes one value from each provider and passes it to the matching
 * static setter. Each setter can also be called on its own to set a single field without the
 * others.
 */
package jp.co.briratia.ninarubaby;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.models.Repository;
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataCollectionModel;
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataRestorationModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppViewModel_MembersInjector implements MembersInjector<AppViewModel> {
  private final Provider<Repository> repoProvider;

  private final Provider<TransferUserDataCollectionModel> transferCollectionModelProvider;

  private final Provider<TransferUserDataRestorationModel> transferRestorationModelProvider;

  public AppViewModel_MembersInjector(Provider<Repository> repoProvider,
      Provider<TransferUserDataCollectionModel> transferCollectionModelProvider,
      Provider<TransferUserDataRestorationModel> transferRestorationModelProvider) {
    this.repoProvider = repoProvider;
    this.transferCollectionModelProvider = transferCollectionModelProvider;
    this.transferRestorationModelProvider = transferRestorationModelProvider;
  }

  public static MembersInjector<AppViewModel> create(Provider<Repository> repoProvider,
      Provider<TransferUserDataCollectionModel> transferCollectionModelProvider,
      Provider<TransferUserDataRestorationModel> transferRestorationModelProvider) {
    return new AppViewModel_MembersInjector(repoProvider, transferCollectionModelProvider, transferRestorationModelProvider);
  }

  @Override
  public void injectMembers(AppViewModel instance) {
    // Each provider's get runs once per call, in the order repository, collection model,
    // restoration model, so calling injectMembers again overwrites all three fields.
    injectRepo(instance, repoProvider.get());
    injectTransferCollectionModel(instance, transferCollectionModelProvider.get());
    injectTransferRestorationModel(instance, transferRestorationModelProvider.get());
  }

  public static void injectRepo(AppViewModel instance, Repository repo) {
    // The field is assigned directly, so AppViewModel must keep repo (and the two transfer fields
    // below) non-private and reachable from this package.
    instance.repo = repo;
  }

  public static void injectTransferCollectionModel(AppViewModel instance,
      TransferUserDataCollectionModel transferCollectionModel) {
    instance.transferCollectionModel = transferCollectionModel;
  }

  public static void injectTransferRestorationModel(AppViewModel instance,
      TransferUserDataRestorationModel transferRestorationModel) {
    instance.transferRestorationModel = transferRestorationModel;
  }
}
