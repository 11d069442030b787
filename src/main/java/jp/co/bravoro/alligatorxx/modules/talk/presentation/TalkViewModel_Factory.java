/*
 * Builds TalkViewModel instances from six dependencies. Each one is held as a Provider, so nothing
 * is resolved until get is called. get takes one value from every provider and passes them to
 * newInstance, which calls the TalkViewModel constructor directly. create is the static entry
 * point that wraps the providers into a factory. No instance is kept, so each get returns a new
 * view model.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;
import jp.co.bravoro.alligatorxx.modules.talk.api.TalkApiService;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository;

public final class TalkViewModel_Factory implements Factory<TalkViewModel> {
  /**
   * The provider fields stay unresolved between calls, and every get asks each provider again.
   * Whether a repository or the database is shared across view models therefore depends on those
   * providers, not on this class.
   */
  private final Provider<TalkRepository> talkRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<TalkApiService> talkApiServiceProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public TalkViewModel_Factory(Provider<TalkRepository> talkRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<TalkApiService> talkApiServiceProvider, Provider<Database> databaseProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.talkRepositoryProvider = talkRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.talkApiServiceProvider = talkApiServiceProvider;
    this.databaseProvider = databaseProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public TalkViewModel get() {
    // The providers are read in the order of the TalkViewModel constructor's parameters. A change
    // to that constructor needs the same change here, in the constructor fields, in create and in
    // newInstance.
    return newInstance(talkRepositoryProvider.get(), settingRepositoryProvider.get(), talkApiServiceProvider.get(), databaseProvider.get(), messageCountRepositoryProvider.get(), premiumRepositoryProvider.get());
  }

  public static TalkViewModel_Factory create(Provider<TalkRepository> talkRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<TalkApiService> talkApiServiceProvider, Provider<Database> databaseProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new TalkViewModel_Factory(talkRepositoryProvider, settingRepositoryProvider, talkApiServiceProvider, databaseProvider, messageCountRepositoryProvider, premiumRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the six dependencies can build
   * a view model without any providers.
   */
  public static TalkViewModel newInstance(TalkRepository talkRepository,
      SettingRepository settingRepository, TalkApiService talkApiService, Database database,
      MessageCountRepository messageCountRepository, PremiumRepository premiumRepository) {
    return new TalkViewModel(talkRepository, settingRepository, talkApiService, database, messageCountRepository, premiumRepository);
  }
}
