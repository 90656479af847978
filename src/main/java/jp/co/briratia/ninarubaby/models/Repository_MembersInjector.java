/*
 * Dagger members injector for Repository: injectMembers takes one value from each provider at call
 * time and writes it into the repository's firebase and transfer fields. The static inject methods
 * each set one field directly, which requires those fields to be non-private and reachable from
 * this package.
 */
package jp.co.briratia.ninarubaby.models;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.models.remote.FirebaseApi;
import jp.co.briratia.ninarubaby.models.remote.TransferApi;

@SuppressWarnings("unchecked")
public final class Repository_MembersInjector implements MembersInjector<Repository> {
  private final Provider<FirebaseApi> firebaseProvider;
  private final Provider<TransferApi> transferProvider;

  public Repository_MembersInjector(
      Provider<FirebaseApi> firebaseProvider, Provider<TransferApi> transferProvider) {
    this.firebaseProvider = firebaseProvider;
    this.transferProvider = transferProvider;
  }

  public static MembersInjector<Repository> create(
      Provider<FirebaseApi> firebaseProvider, Provider<TransferApi> transferProvider) {
    return new Repository_MembersInjector(firebaseProvider, transferProvider);
  }

  /**
   * Values are fetched from the providers on every call, so what a repository receives depends on
   * each provider's scoping.
   */
  @Override
  public void injectMembers(Repository instance) {
    injectFirebase(instance, firebaseProvider.get());
    injectTransfer(instance, transferProvider.get());
  }

  public static void injectFirebase(Repository instance, FirebaseApi firebase) {
    instance.firebase = firebase;
  }

  public static void injectTransfer(Repository instance, TransferApi transfer) {
    instance.transfer = transfer;
  }
}
