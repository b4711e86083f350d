/*
 * Creates a RatingHelper around a CustomClientRatingManager obtained from
 * clientRatingManagerProvider when get runs. newInstance does the same with a manager passed in
 * directly.
 */
package co.solvaza.miracastandroid.management;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingHelper_Factory implements Factory<RatingHelper> {
  private final Provider<CustomClientRatingManager> clientRatingManagerProvider;

  public RatingHelper_Factory(Provider<CustomClientRatingManager> clientRatingManagerProvider) {
    this.clientRatingManagerProvider = clientRatingManagerProvider;
  }

  @Override
  public RatingHelper get() {
    // The provider is consulted and a new RatingHelper built on each call, so whether helpers
    // share one rating manager depends on that provider.
    return newInstance(clientRatingManagerProvider.get());
  }

  public static RatingHelper_Factory create(
      Provider<CustomClientRatingManager> clientRatingManagerProvider) {
    return new RatingHelper_Factory(clientRatingManagerProvider);
  }

  public static RatingHelper newInstance(CustomClientRatingManager clientRatingManager) {
    return new RatingHelper(clientRatingManager);
  }
}
