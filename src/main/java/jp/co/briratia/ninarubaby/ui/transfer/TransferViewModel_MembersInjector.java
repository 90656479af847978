/*
 * Fills four dependency fields of a TransferViewModel from four Providers: the repository and the
 * transfer collection and restoration models are set through AppViewModel_MembersInjector's static
 * methods, while the field validation model is set by this class's own injectTransferValidation.
 * Each injectMembers call pulls one value from every provider and assigns them in a fixed order.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.AppViewModel_MembersInjector;
import jp.co.briratia.ninarubaby.models.Repository;
import jp.co.briratia.ninarubaby.models.transfer.TransferFieldValidationModel;
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataCollectionModel;
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataRestorationModel;

public final class TransferViewModel_MembersInjector implements MembersInjector<TransferViewModel> {
  private final Provider<Repository> repoProvider;

  private final Provider<TransferUserDataCollectionModel> transferCollectionModelProvider;

  private final Provider<TransferUserDataRestorationModel> transferRestorationModelProvider;

  private final Provider<TransferFieldValidationModel> transferValidationProvider;

  public TransferViewModel_MembersInjector(Provider<Repository> repoProvider,
      Provider<TransferUserDataCollectionModel> transferCollectionModelProvider,
      Provider<TransferUserDataRestorationModel> transferRestorationModelProvider,
      Provider<TransferFieldValidationModel> transferValidationProvider) {
    this.repoProvider = repoProvider;
    this.transferCollectionModelProvider = transferCollectionModelProvider;
    this.transferRestorationModelProvider = transferRestorationModelProvider;
    this.transferValidationProvider = transferValidationProvider;
  }

  public static MembersInjector<TransferViewModel> create(Provider<Repository> repoProvider,
      Provider<TransferUserDataCollectionModel> transferCollectionModelProvider,
      Provider<TransferUserDataRestorationModel> transferRestorationModelProvider,
      Provider<TransferFieldValidationModel> transferValidationProvider) {
    return new TransferViewModel_MembersInjector(repoProvider, transferCollectionModelProvider, transferRestorationModelProvider, transferValidationProvider);
  }

  @Override
  public void injectMembers(TransferViewModel instance) {
    // The repository and the two transfer models are assigned by AppViewModel_MembersInjector's
    // static helpers rather than here, so any change to how those fields are set belongs in that
    // class.
    AppViewModel_MembersInjector.injectRepo(instance, repoProvider.get());
    AppViewModel_MembersInjector.injectTransferCollectionModel(instance, transferCollectionModelProvider.get());
    AppViewModel_MembersInjector.injectTransferRestorationModel(instance, transferRestorationModelProvider.get());
    // Only the validation model is written directly by this class; like the three above, its
    // provider is read once per injection.
    injectTransferValidation(instance, transferValidationProvider.get());
  }

  public static void injectTransferValidation(TransferViewModel instance,
      TransferFieldValidationModel transferValidation) {
    // Direct field write; the field must stay accessible from this package for the assignment to
    // compile.
    instance.transferValidation = transferValidation;
  }
}
