/*
 * Builds the app's object graph in the constructor and publishes it through inject(BasicApp),
 * which gives the app one dispatcher for activities and one for services. The calls must run in
 * this order: newBuilder(), application(app), build(), then inject(app). Until inject runs, this
 * component has set no dispatcher on the app. When a screen or service is later injected through a
 * dispatcher, its runtime class selects a builder whose injector is one of the private inject
 * methods. That method builds the screen's view models, most with new, from the shared providers
 * and passes them to static injector and binder helpers.
 */
package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.AppExecutors;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.BasicAppInjector;
import com.dalratro.fainbox.home.background.KeepAliveTaskService;
import com.dalratro.fainbox.home.background.KeepAliveTaskServiceInjector;
import com.dalratro.fainbox.home.background.WeatherService;
import com.dalratro.fainbox.home.background.WeatherServiceInjector;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.AppStorage;
import com.dalratro.fainbox.home.db.ImageDao;
import com.dalratro.fainbox.home.db.LastTimeEpisodeDao;
import com.dalratro.fainbox.home.db.LiveChannelListDao;
import com.dalratro.fainbox.home.db.MainBgImageDao;
import com.dalratro.fainbox.home.db.MainMenuDao;
import com.dalratro.fainbox.home.db.StbConfigDao;
import com.dalratro.fainbox.home.db.WeatherDao;
import com.dalratro.fainbox.home.network.AccountApi;
import com.dalratro.fainbox.home.network.AnnounceApi;
import com.dalratro.fainbox.home.network.ApiService;
import com.dalratro.fainbox.home.network.DealerApi;
import com.dalratro.fainbox.home.network.ImageService;
import com.dalratro.fainbox.home.network.LiveChannelApi;
import com.dalratro.fainbox.home.network.ProductApi;
import com.dalratro.fainbox.home.network.PurchaseApi;
import com.dalratro.fainbox.home.network.SubscriberApi;
import com.dalratro.fainbox.home.network.VideoSearchApi;
import com.dalratro.fainbox.home.network.VodApi;
import com.dalratro.fainbox.home.network.WeatherApi;
import com.dalratro.fainbox.home.network.YoutubeApi;
import com.dalratro.fainbox.home.repository.AccountRepository;
import com.dalratro.fainbox.home.repository.BoxStatusManagerFactory;
import com.dalratro.fainbox.home.repository.DeviceManagerFactory;
import com.dalratro.fainbox.home.repository.HomeRepository;
import com.dalratro.fainbox.home.repository.HomeRepositoryFactory;
import com.dalratro.fainbox.home.repository.ImageRepository;
import com.dalratro.fainbox.home.repository.LiveChannelRepository;
import com.dalratro.fainbox.home.repository.MainRepository;
import com.dalratro.fainbox.home.repository.MallRepository;
import com.dalratro.fainbox.home.repository.SettingsManagerFactory;
import com.dalratro.fainbox.home.repository.StorageRepositoryFactory;
import com.dalratro.fainbox.home.repository.TokenManagerFactory;
import com.dalratro.fainbox.home.repository.WeatherRepository;
import com.dalratro.fainbox.home.ui.accounting.AtmPageActivity;
import com.dalratro.fainbox.home.ui.accounting.CreditCardWebViewActivity;
import com.dalratro.fainbox.home.ui.accounting.FillCompanyReceiptInfoActivity;
import com.dalratro.fainbox.home.ui.accounting.FillCompanyReceiptInfoBinder;
import com.dalratro.fainbox.home.ui.accounting.FillCompanyReceiptInfoViewModel;
import com.dalratro.fainbox.home.ui.accounting.FillRecipientInfoAcitiviy;
import com.dalratro.fainbox.home.ui.accounting.FillRecipientInfoBinder;
import com.dalratro.fainbox.home.ui.accounting.FillRecipientInfoViewModel;
import com.dalratro.fainbox.home.ui.accounting.OrderCompletedActivity;
import com.dalratro.fainbox.home.ui.accounting.OrderCompletedBinder;
import com.dalratro.fainbox.home.ui.accounting.OrderCompletedViewModel;
import com.dalratro.fainbox.home.ui.accounting.PackagePayPageActivity;
import com.dalratro.fainbox.home.ui.accounting.PackagePayPageBinder;
import com.dalratro.fainbox.home.ui.accounting.PackagePayPageViewModel;
import com.dalratro.fainbox.home.ui.accounting.PackagePlansActivity;
import com.dalratro.fainbox.home.ui.accounting.PackagePlansBinder;
import com.dalratro.fainbox.home.ui.accounting.PackagePlansViewModel;
import com.dalratro.fainbox.home.ui.accounting.PayPageActivity;
import com.dalratro.fainbox.home.ui.accounting.PayPageBinder;
import com.dalratro.fainbox.home.ui.accounting.PayPageViewModel;
import com.dalratro.fainbox.home.ui.accounting.ReceiptDonationActivity;
import com.dalratro.fainbox.home.ui.accounting.ReceiptDonationBinder;
import com.dalratro.fainbox.home.ui.accounting.ReceiptVehicleActivity;
import com.dalratro.fainbox.home.ui.accounting.ReceiptVehicleBinder;
import com.dalratro.fainbox.home.ui.accounting.ReceiptViewModel;
import com.dalratro.fainbox.home.ui.accounting.RedeemCardActivity;
import com.dalratro.fainbox.home.ui.accounting.RedeemCardBinder;
import com.dalratro.fainbox.home.ui.accounting.RedeemCardViewModel;
import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerInjector;
import com.dalratro.fainbox.home.ui.base.BaseAddressSpinnerViewModel;
import com.dalratro.fainbox.home.ui.base.BasePlayerUIInjector;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.base.BaseUIActivityInjector;
import com.dalratro.fainbox.home.ui.base.BaseUIViewModel;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.check.CheckActivityInjector;
import com.dalratro.fainbox.home.ui.check.CheckViewModel;
import com.dalratro.fainbox.home.ui.home.HomeActivity;
import com.dalratro.fainbox.home.ui.home.HomeActivityInjector;
import com.dalratro.fainbox.home.ui.home.HomeViewModel;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivity;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerActivityInjector;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerViewModel;
import com.dalratro.fainbox.home.ui.login.BoundLoginActivity;
import com.dalratro.fainbox.home.ui.login.BoundLoginViewModel;
import com.dalratro.fainbox.home.ui.login.BoundLoginViewModelInjector;
import com.dalratro.fainbox.home.ui.login.LoginActivity;
import com.dalratro.fainbox.home.ui.login.LoginInjector;
import com.dalratro.fainbox.home.ui.login.LoginViewModel;
import com.dalratro.fainbox.home.ui.login.PrivatePolicyActivity;
import com.dalratro.fainbox.home.ui.login.PrivatePolicyInjector;
import com.dalratro.fainbox.home.ui.login.PrivatePolicyViewModel;
import com.dalratro.fainbox.home.ui.login.RegisterActivity;
import com.dalratro.fainbox.home.ui.login.RegisterInjector;
import com.dalratro.fainbox.home.ui.login.RegisterViewModel;
import com.dalratro.fainbox.home.ui.login.SMSPinCodeActivity;
import com.dalratro.fainbox.home.ui.login.SMSPinCodeViewModel;
import com.dalratro.fainbox.home.ui.login.SmsPinCodeInjector;
import com.dalratro.fainbox.home.ui.mall.MallActivity;
import com.dalratro.fainbox.home.ui.mall.MallInjector;
import com.dalratro.fainbox.home.ui.mall.MallViewModel;
import com.dalratro.fainbox.home.ui.mall.ProductDetailActivity;
import com.dalratro.fainbox.home.ui.mall.ProductDetailInjector;
import com.dalratro.fainbox.home.ui.mall.ProductDetailViewModel;
import com.dalratro.fainbox.home.ui.mall.ProductSearchActivity;
import com.dalratro.fainbox.home.ui.mall.ProductSearchInjector;
import com.dalratro.fainbox.home.ui.mall.ProductSearchMoreActivity;
import com.dalratro.fainbox.home.ui.mall.ProductSearchMoreInjector;
import com.dalratro.fainbox.home.ui.mall.ProductSearchMoreViewModel;
import com.dalratro.fainbox.home.ui.mall.ProductSearchViewModel;
import com.dalratro.fainbox.home.ui.member.AnnounceActivity;
import com.dalratro.fainbox.home.ui.member.AnnounceCategoryContentRepository;
import com.dalratro.fainbox.home.ui.member.AnnounceCategoryViewModel;
import com.dalratro.fainbox.home.ui.member.AnnounceInjector;
import com.dalratro.fainbox.home.ui.member.AnnounceItemContentActivity;
import com.dalratro.fainbox.home.ui.member.AnnounceItemContentInjector;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordActivity;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordInjector;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel;
import com.dalratro.fainbox.home.ui.member.MemberActivity;
import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoActivity;
import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoInjector;
import com.dalratro.fainbox.home.ui.member.MemberGeneralInfoViewModel;
import com.dalratro.fainbox.home.ui.member.MemberInjector;
import com.dalratro.fainbox.home.ui.member.MemberViewModel;
import com.dalratro.fainbox.home.ui.member.OtherPurchaseDetailActivity;
import com.dalratro.fainbox.home.ui.member.OtherPurchaseDetailInjector;
import com.dalratro.fainbox.home.ui.member.OtherPurchaseDetailViewModel;
import com.dalratro.fainbox.home.ui.member.PackageManageActivity;
import com.dalratro.fainbox.home.ui.member.PackageManageInjector;
import com.dalratro.fainbox.home.ui.member.PackageManageViewModel;
import com.dalratro.fainbox.home.ui.member.PackagePurchaseDetailActivity;
import com.dalratro.fainbox.home.ui.member.PackagePurchaseDetailInjector;
import com.dalratro.fainbox.home.ui.member.PackagePurchaseDetailViewModel;
import com.dalratro.fainbox.home.ui.member.PasswordManageActivity;
import com.dalratro.fainbox.home.ui.member.PasswordManageInjector;
import com.dalratro.fainbox.home.ui.member.PasswordManageViewModel;
import com.dalratro.fainbox.home.ui.member.PurchaseDetailActivity;
import com.dalratro.fainbox.home.ui.member.PurchaseDetailInjector;
import com.dalratro.fainbox.home.ui.member.PurchaseDetailViewModel;
import com.dalratro.fainbox.home.ui.member.PurchaseHistoryActivity;
import com.dalratro.fainbox.home.ui.member.PurchaseHistoryInjector;
import com.dalratro.fainbox.home.ui.member.PurchaseHistoryViewModel;
import com.dalratro.fainbox.home.ui.news.NewsActivity;
import com.dalratro.fainbox.home.ui.news.NewsInjector;
import com.dalratro.fainbox.home.ui.news.NewsViewModel;
import com.dalratro.fainbox.home.ui.search.SearchActivity;
import com.dalratro.fainbox.home.ui.search.SearchInjector;
import com.dalratro.fainbox.home.ui.search.SearchMoreActivity;
import com.dalratro.fainbox.home.ui.search.SearchMoreInjector;
import com.dalratro.fainbox.home.ui.search.SearchViewModel;
import com.dalratro.fainbox.home.ui.search.SearchViewMoreModel;
import com.dalratro.fainbox.home.ui.service.ServiceActivity;
import com.dalratro.fainbox.home.ui.service.ServiceDetailContentActivity;
import com.dalratro.fainbox.home.ui.service.ServiceDetailContentInjector;
import com.dalratro.fainbox.home.ui.service.ServiceDetailContentViewModel;
import com.dalratro.fainbox.home.ui.service.ServiceInjector;
import com.dalratro.fainbox.home.ui.service.ServiceViewModel;
import com.dalratro.fainbox.home.ui.settings.AppVersionUpdateActivity;
import com.dalratro.fainbox.home.ui.settings.AppVersionUpdateInjector;
import com.dalratro.fainbox.home.ui.settings.CheckNetworkActivity;
import com.dalratro.fainbox.home.ui.settings.CheckNetworkInjector;
import com.dalratro.fainbox.home.ui.settings.LocationSettingActivity;
import com.dalratro.fainbox.home.ui.settings.LocationSettingInjector;
import com.dalratro.fainbox.home.ui.settings.LocationSettingViewModel;
import com.dalratro.fainbox.home.ui.settings.NetworkSettingActivity;
import com.dalratro.fainbox.home.ui.settings.SettingsActivity;
import com.dalratro.fainbox.home.ui.settings.SettingsInjector;
import com.dalratro.fainbox.home.ui.system.SystemActivity;
import com.dalratro.fainbox.home.ui.update.UpdateActivity;
import com.dalratro.fainbox.home.ui.update.UpdateActivityInjector;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordActivity;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordActivityInjector;
import com.dalratro.fainbox.home.ui.vod.AdultPasswordViewModel;
import com.dalratro.fainbox.home.ui.vod.EpisodeActivity;
import com.dalratro.fainbox.home.ui.vod.EpisodeActivityInjector;
import com.dalratro.fainbox.home.ui.vod.EpisodeRecommendActivity;
import com.dalratro.fainbox.home.ui.vod.EpisodeRecommendActivityInjector;
import com.dalratro.fainbox.home.ui.vod.EpisodeType2Activity;
import com.dalratro.fainbox.home.ui.vod.EpisodeType2ActivityInjector;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3Activity;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3ActivityInjector;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3ViewModel;
import com.dalratro.fainbox.home.ui.vod.EpisodeViewModel;
import com.dalratro.fainbox.home.ui.vod.VodActivity;
import com.dalratro.fainbox.home.ui.vod.VodActivityInjector;
import com.dalratro.fainbox.home.ui.vod.VodViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The application component, written out as Dagger would generate it: it keeps the app's
 * modules, and hands each screen and service a subcomponent builder whose injector fills the
 * fields through the *Injector and *Binder classes with what the *Factory classes provide. The
 * database and the executors are one instance each for the app.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * One module object per component. It is passed to every database-side factory and, during
   * service injection, to RecordDaoFactory.
   */
  private final DatabaseModule databaseModule = new DatabaseModule();
  /**
   * Declared before the API providers because their initializers read it. Field initializers run
   * top to bottom, and a forward reference would not compile.
   */
  private final ApiServices apiServices = new ApiServices();
  /**
   * Provider of the BasicApp given to Builder; DatabaseFactory and HomeRepositoryFactory read it.
   */
  private final Provider<BasicApp> app;
  /**
   * The constructor wraps this in DoubleCheck, so the first get() runs the factory and every later
   * get(), on any thread, returns that same object. Every DAO provider below draws on it.
   */
  private final Provider<AppDatabase> database;
  /**
   * Also wrapped in DoubleCheck, so the screens, services and repositories that receive executors
   * share one object per component.
   */
  private final Provider<AppExecutors> appExecutors;
  /**
   * These storage and DAO providers are not wrapped in DoubleCheck, so each get() goes back to its
   * factory, which reads the memoized database. Whether that returns a new object each time
   * depends on the factory.
   */
  private final Provider<AppStorage> appStorage;
  private final Provider<MainBgImageDao> mainBgImageDao;
  private final Provider<StbConfigDao> stbConfigDao;
  private final Provider<MainMenuDao> mainMenuDao;
  private final Provider<ImageDao> imageDao;
  private final Provider<WeatherDao> weatherDao;
  private final Provider<LiveChannelListDao> liveChannelListDao;
  private final Provider<LastTimeEpisodeDao> lastTimeEpisodeDao;
  /**
   * Built in field initializers, which run before the constructor body, so the repositories
   * assigned there can already read them. Each draws on apiServices, and none is wrapped in
   * DoubleCheck.
   */
  private final Provider<AccountApi> accountApi = SettingsRepositoryFactory.create(apiServices);
  private final Provider<AnnounceApi> announceApi = ApiServiceFactory2.create(apiServices);
  private final Provider<ApiService> apiService = ChannelRepositoryFactory.create(apiServices);
  private final Provider<DealerApi> dealerApi = ProgramRepositoryFactory.create(apiServices);
  private final Provider<ImageService> imageService = HistoryRepositoryFactory.create(apiServices);
  private final Provider<LiveChannelApi> liveChannelApi = AccountRepositoryFactory.create(apiServices);
  private final Provider<ProductApi> productApi = PlayerRepositoryFactory.create(apiServices);
  private final Provider<PurchaseApi> purchaseApi = TokenRepositoryFactory.create(apiServices);
  private final Provider<SubscriberApi> subscriberApi = ApiServiceFactory.create(apiServices);
  private final Provider<VideoSearchApi> videoSearchApi = NewsRepositoryFactory.create(apiServices);
  private final Provider<VodApi> vodApi = LoginRepositoryFactory.create(apiServices);
  private final Provider<WeatherApi> weatherApi = MemberRepositoryFactory.create(apiServices);
  private final Provider<YoutubeApi> youtubeApi = PaymentRepositoryFactory.create(apiServices);
  /**
   * Assigned in the constructor after the DAO providers they take. Reading a final field before it
   * is assigned does not compile, so a line moved too early fails the build.
   */
  private final Provider<AccountRepository> accountRepository;
  private final Provider<HomeRepository> homeRepository;
  private final Provider<ImageRepository> imageRepository;
  private final Provider<LiveChannelRepository> liveChannelRepository;
  private final Provider<MainRepository> mainRepository;
  private final Provider<MallRepository> mallRepository;
  private final Provider<WeatherRepository> weatherRepository;

  /**
   * Private, so only Builder.build calls it. Assignments follow dependency order: app, database,
   * executors, storage and DAOs, then repositories.
   */
  private DaggerAppComponent(BasicApp basicApp) {
    // InstanceFactory rejects null, so calling build() without application() fails here with a
    // NullPointerException.
    app = InstanceFactory.create(basicApp);
    // DoubleCheck wraps the factory lazily: DatabaseFactory's get() runs on the first
    // database.get(), not while the component is being built.
    database = DoubleCheck.provider(DatabaseFactory.create(databaseModule, app));
    appExecutors = DoubleCheck.provider(RemoteHelperFactory.create(databaseModule));
    appStorage = UserDaoFactory.create(databaseModule, database);
    mainBgImageDao = HistoryDaoFactory.create(databaseModule, database);
    stbConfigDao = ChannelDaoFactory.create(databaseModule, database);
    mainMenuDao = FavoriteDaoFactory.create(databaseModule, database);
    imageDao = DownloadDaoFactory.create(databaseModule, database);
    weatherDao = WatchDaoFactory.create(databaseModule, database);
    liveChannelListDao = ProgramDaoFactory.create(databaseModule, database);
    lastTimeEpisodeDao = SearchDaoFactory.create(databaseModule, database);
    // The fully qualified name selects the repository package's factory. The unqualified
    // AccountRepositoryFactory used for liveChannelApi above is a different class in this package.
    accountRepository = com.dalratro.fainbox.home.repository.AccountRepositoryFactory.create(accountApi, appStorage, appExecutors);
    // homeRepository is the only repository that takes app directly.
    homeRepository = HomeRepositoryFactory.create(apiService, appStorage, imageDao, app);
    imageRepository = SettingsManagerFactory.create(imageDao, imageService, appExecutors);
    // Both this repository and VodViewModel take lastTimeEpisodeDao. The provider has no
    // DoubleCheck, so whether they share one DAO object depends on its factory.
    liveChannelRepository = BoxStatusManagerFactory.create(liveChannelListDao, liveChannelApi, lastTimeEpisodeDao, appExecutors);
    mainRepository = DeviceManagerFactory.create(mainBgImageDao, stbConfigDao, mainMenuDao, dealerApi, appExecutors);
    // mallRepository is built here, but only injectMallActivity reads it.
    mallRepository = TokenManagerFactory.create(productApi, appExecutors);
    weatherRepository = StorageRepositoryFactory.create(weatherDao, appExecutors);
  }

  /**
   * The only way to obtain a component is newBuilder().application(app).build(), since the
   * constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The only state placed on BasicApp is the two dispatchers. Each call builds new maps and new
   * dispatchers and passes them to the same two setters.
   */
  @Override
  public void inject(BasicApp basicApp) {
    // Keys are exact classes. The dispatcher looks up the runtime class of the instance it is
    // asked to inject, so an activity missing from this map, or a subclass of a listed one, finds
    // no factory, and DispatchingAndroidInjector.inject then throws IllegalArgumentException. A
    // new screen needs an entry here and a private inject method below.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new HashMap<>();
    // Each value is a Provider that makes a new builder per lookup. In AndroidInjector.Builder,
    // create(instance) runs seedInstance and then build, and the dispatcher calls inject(instance)
    // on what create returns. build returns a method reference, so the instance reaches
    // injectAdultPasswordActivity through that inject call, and seedInstance has nothing to keep.
    // Example: injecting an AdultPasswordActivity finds this key, makes a builder, gets the
    // reference, and runs injectBaseUi and then AdultPasswordActivityInjector on that activity.
    activities.put(AdultPasswordActivity.class, () -> new AdultPasswordActivityModule.AdultPasswordActivitySubcomponent.AdultPasswordActivitySubcomponentBuilder() {
      @Override public void seedInstance(AdultPasswordActivity instance) {}
      @Override public AndroidInjector<AdultPasswordActivity> build() { return DaggerAppComponent.this::injectAdultPasswordActivity; }
    });
    activities.put(AnnounceActivity.class, () -> new AnnounceActivityModule.AnnounceActivitySubcomponent.AnnounceActivitySubcomponentBuilder() {
      @Override public void seedInstance(AnnounceActivity instance) {}
      @Override public AndroidInjector<AnnounceActivity> build() { return DaggerAppComponent.this::injectAnnounceActivity; }
    });
    activities.put(AnnounceItemContentActivity.class, () -> new AnnounceItemContentActivityModule.AnnounceItemContentActivitySubcomponent.AnnounceItemContentActivitySubcomponentBuilder() {
      @Override public void seedInstance(AnnounceItemContentActivity instance) {}
      @Override public AndroidInjector<AnnounceItemContentActivity> build() { return DaggerAppComponent.this::injectAnnounceItemContentActivity; }
    });
    activities.put(AppVersionUpdateActivity.class, () -> new AppVersionUpdateActivityModule.AppVersionUpdateActivitySubcomponent.AppVersionUpdateActivitySubcomponentBuilder() {
      @Override public void seedInstance(AppVersionUpdateActivity instance) {}
      @Override public AndroidInjector<AppVersionUpdateActivity> build() { return DaggerAppComponent.this::injectAppVersionUpdateActivity; }
    });
    activities.put(AtmPageActivity.class, () -> new AtmPageActivityModule.AtmPageActivitySubcomponent.AtmPageActivitySubcomponentBuilder() {
      @Override public void seedInstance(AtmPageActivity instance) {}
      @Override public AndroidInjector<AtmPageActivity> build() { return DaggerAppComponent.this::injectAtmPageActivity; }
    });
    // From this entry on, each module's nested builder type is named Builder; the two overrides
    // stay the same.
    activities.put(BoundLoginActivity.class, () -> new BoundLoginActivityModule.BoundLoginActivitySubcomponent.Builder() {
      @Override public void seedInstance(BoundLoginActivity instance) {}
      @Override public AndroidInjector<BoundLoginActivity> build() { return DaggerAppComponent.this::injectBoundLoginActivity; }
    });
    activities.put(CheckActivity.class, () -> new CheckActivityModule.CheckActivitySubcomponent.Builder() {
      @Override public void seedInstance(CheckActivity instance) {}
      @Override public AndroidInjector<CheckActivity> build() { return DaggerAppComponent.this::injectCheckActivity; }
    });
    activities.put(CheckNetworkActivity.class, () -> new CheckNetworkActivityModule.CheckNetworkActivitySubcomponent.Builder() {
      @Override public void seedInstance(CheckNetworkActivity instance) {}
      @Override public AndroidInjector<CheckNetworkActivity> build() { return DaggerAppComponent.this::injectCheckNetworkActivity; }
    });
    // Registered although injectCreditCardWebViewActivity sets nothing: an activity injected
    // through the dispatcher needs its entry, or the lookup fails.
    activities.put(CreditCardWebViewActivity.class, () -> new CreditCardWebViewActivityModule.CreditCardWebViewActivitySubcomponent.Builder() {
      @Override public void seedInstance(CreditCardWebViewActivity instance) {}
      @Override public AndroidInjector<CreditCardWebViewActivity> build() { return DaggerAppComponent.this::injectCreditCardWebViewActivity; }
    });
    activities.put(EpisodeActivity.class, () -> new EpisodeActivityModule.EpisodeActivitySubcomponent.Builder() {
      @Override public void seedInstance(EpisodeActivity instance) {}
      @Override public AndroidInjector<EpisodeActivity> build() { return DaggerAppComponent.this::injectEpisodeActivity; }
    });
    activities.put(EpisodeRecommendActivity.class, () -> new EpisodeRecommendActivityModule.EpisodeRecommendActivitySubcomponent.Builder() {
      @Override public void seedInstance(EpisodeRecommendActivity instance) {}
      @Override public AndroidInjector<EpisodeRecommendActivity> build() { return DaggerAppComponent.this::injectEpisodeRecommendActivity; }
    });
    activities.put(EpisodeType2Activity.class, () -> new EpisodeType2ActivityModule.EpisodeType2ActivitySubcomponent.Builder() {
      @Override public void seedInstance(EpisodeType2Activity instance) {}
      @Override public AndroidInjector<EpisodeType2Activity> build() { return DaggerAppComponent.this::injectEpisodeType2Activity; }
    });
    activities.put(EpisodeType3Activity.class, () -> new EpisodeType3ActivityModule.EpisodeType3ActivitySubcomponent.Builder() {
      @Override public void seedInstance(EpisodeType3Activity instance) {}
      @Override public AndroidInjector<EpisodeType3Activity> build() { return DaggerAppComponent.this::injectEpisodeType3Activity; }
    });
    activities.put(FillCompanyReceiptInfoActivity.class, () -> new FillCompanyReceiptInfoActivityModule.FillCompanyReceiptInfoActivitySubcomponent.Builder() {
      @Override public void seedInstance(FillCompanyReceiptInfoActivity instance) {}
      @Override public AndroidInjector<FillCompanyReceiptInfoActivity> build() { return DaggerAppComponent.this::injectFillCompanyReceiptInfoActivity; }
    });
    activities.put(FillRecipientInfoAcitiviy.class, () -> new FillRecipientInfoActivityModule.FillRecipientInfoActivitySubcomponent.Builder() {
      @Override public void seedInstance(FillRecipientInfoAcitiviy instance) {}
      @Override public AndroidInjector<FillRecipientInfoAcitiviy> build() { return DaggerAppComponent.this::injectFillRecipientInfoAcitiviy; }
    });
    activities.put(ForgetPasswordActivity.class, () -> new ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.Builder() {
      @Override public void seedInstance(ForgetPasswordActivity instance) {}
      @Override public AndroidInjector<ForgetPasswordActivity> build() { return DaggerAppComponent.this::injectForgetPasswordActivity; }
    });
    activities.put(HomeActivity.class, () -> new HomeActivityModule.HomeActivitySubcomponent.Builder() {
      @Override public void seedInstance(HomeActivity instance) {}
      @Override public AndroidInjector<HomeActivity> build() { return DaggerAppComponent.this::injectHomeActivity; }
    });
    activities.put(LivePlayerActivity.class, () -> new LivePlayerActivityModule.LivePlayerActivitySubcomponent.Builder() {
      @Override public void seedInstance(LivePlayerActivity instance) {}
      @Override public AndroidInjector<LivePlayerActivity> build() { return DaggerAppComponent.this::injectLivePlayerActivity; }
    });
    activities.put(LocationSettingActivity.class, () -> new LocationSettingActivityModule.LocationSettingActivitySubcomponent.Builder() {
      @Override public void seedInstance(LocationSettingActivity instance) {}
      @Override public AndroidInjector<LocationSettingActivity> build() { return DaggerAppComponent.this::injectLocationSettingActivity; }
    });
    activities.put(LoginActivity.class, () -> new LoginActivityModule.LoginActivitySubcomponent.Builder() {
      @Override public void seedInstance(LoginActivity instance) {}
      @Override public AndroidInjector<LoginActivity> build() { return DaggerAppComponent.this::injectLoginActivity; }
    });
    activities.put(MallActivity.class, () -> new MallActivityModule.MallActivitySubcomponent.Builder() {
      @Override public void seedInstance(MallActivity instance) {}
      @Override public AndroidInjector<MallActivity> build() { return DaggerAppComponent.this::injectMallActivity; }
    });
    activities.put(MemberActivity.class, () -> new MemberActivityModule.MemberActivitySubcomponent.Builder() {
      @Override public void seedInstance(MemberActivity instance) {}
      @Override public AndroidInjector<MemberActivity> build() { return DaggerAppComponent.this::injectMemberActivity; }
    });
    activities.put(MemberGeneralInfoActivity.class, () -> new MemberGeneralInfoActivityModule.MemberGeneralInfoActivitySubcomponent.Builder() {
      @Override public void seedInstance(MemberGeneralInfoActivity instance) {}
      @Override public AndroidInjector<MemberGeneralInfoActivity> build() { return DaggerAppComponent.this::injectMemberGeneralInfoActivity; }
    });
    activities.put(NetworkSettingActivity.class, () -> new NetworkSettingActivityModule.NetworkSettingActivitySubcomponent.Builder() {
      @Override public void seedInstance(NetworkSettingActivity instance) {}
      @Override public AndroidInjector<NetworkSettingActivity> build() { return DaggerAppComponent.this::injectNetworkSettingActivity; }
    });
    activities.put(NewsActivity.class, () -> new NewsActivityModule.NewsActivitySubcomponent.Builder() {
      @Override public void seedInstance(NewsActivity instance) {}
      @Override public AndroidInjector<NewsActivity> build() { return DaggerAppComponent.this::injectNewsActivity; }
    });
    activities.put(OrderCompletedActivity.class, () -> new OrderCompletedActivityModule.OrderCompletedActivitySubcomponent.Builder() {
      @Override public void seedInstance(OrderCompletedActivity instance) {}
      @Override public AndroidInjector<OrderCompletedActivity> build() { return DaggerAppComponent.this::injectOrderCompletedActivity; }
    });
    activities.put(OtherPurchaseDetailActivity.class, () -> new OtherPurchaseDetailActivityModule.OtherPurchaseDetailActivitySubcomponent.Builder() {
      @Override public void seedInstance(OtherPurchaseDetailActivity instance) {}
      @Override public AndroidInjector<OtherPurchaseDetailActivity> build() { return DaggerAppComponent.this::injectOtherPurchaseDetailActivity; }
    });
    activities.put(PackageManageActivity.class, () -> new PackageManageActivityModule.PackageManageActivitySubcomponent.Builder() {
      @Override public void seedInstance(PackageManageActivity instance) {}
      @Override public AndroidInjector<PackageManageActivity> build() { return DaggerAppComponent.this::injectPackageManageActivity; }
    });
    activities.put(PackagePayPageActivity.class, () -> new PackagePayPageActivityModule.PackagePayPageActivitySubcomponent.Builder() {
      @Override public void seedInstance(PackagePayPageActivity instance) {}
      @Override public AndroidInjector<PackagePayPageActivity> build() { return DaggerAppComponent.this::injectPackagePayPageActivity; }
    });
    activities.put(PackagePlansActivity.class, () -> new PackagePlansActivityModule.PackagePlansActivitySubcomponent.Builder() {
      @Override public void seedInstance(PackagePlansActivity instance) {}
      @Override public AndroidInjector<PackagePlansActivity> build() { return DaggerAppComponent.this::injectPackagePlansActivity; }
    });
    activities.put(PackagePurchaseDetailActivity.class, () -> new PackagePurchaseDetailActivityModule.PackagePurchaseDetailActivitySubcomponent.Builder() {
      @Override public void seedInstance(PackagePurchaseDetailActivity instance) {}
      @Override public AndroidInjector<PackagePurchaseDetailActivity> build() { return DaggerAppComponent.this::injectPackagePurchaseDetailActivity; }
    });
    activities.put(PasswordManageActivity.class, () -> new PasswordManageActivityModule.PasswordManageActivitySubcomponent.Builder() {
      @Override public void seedInstance(PasswordManageActivity instance) {}
      @Override public AndroidInjector<PasswordManageActivity> build() { return DaggerAppComponent.this::injectPasswordManageActivity; }
    });
    activities.put(PayPageActivity.class, () -> new PayPageActivityModule.PayPageActivitySubcomponent.Builder() {
      @Override public void seedInstance(PayPageActivity instance) {}
      @Override public AndroidInjector<PayPageActivity> build() { return DaggerAppComponent.this::injectPayPageActivity; }
    });
    activities.put(PrivatePolicyActivity.class, () -> new PrivatePolicyActivityModule.PrivatePolicyActivitySubcomponent.Builder() {
      @Override public void seedInstance(PrivatePolicyActivity instance) {}
      @Override public AndroidInjector<PrivatePolicyActivity> build() { return DaggerAppComponent.this::injectPrivatePolicyActivity; }
    });
    activities.put(ProductDetailActivity.class, () -> new ProductDetailActivityModule.ProductDetailActivitySubcomponent.Builder() {
      @Override public void seedInstance(ProductDetailActivity instance) {}
      @Override public AndroidInjector<ProductDetailActivity> build() { return DaggerAppComponent.this::injectProductDetailActivity; }
    });
    activities.put(ProductSearchActivity.class, () -> new ProductSearchActivityModule.ProductSearchActivitySubcomponent.Builder() {
      @Override public void seedInstance(ProductSearchActivity instance) {}
      @Override public AndroidInjector<ProductSearchActivity> build() { return DaggerAppComponent.this::injectProductSearchActivity; }
    });
    activities.put(ProductSearchMoreActivity.class, () -> new ProductSearchMoreActivityModule.ProductSearchMoreActivitySubcomponent.Builder() {
      @Override public void seedInstance(ProductSearchMoreActivity instance) {}
      @Override public AndroidInjector<ProductSearchMoreActivity> build() { return DaggerAppComponent.this::injectProductSearchMoreActivity; }
    });
    activities.put(PurchaseDetailActivity.class, () -> new PurchaseDetailActivityModule.PurchaseDetailActivitySubcomponent.Builder() {
      @Override public void seedInstance(PurchaseDetailActivity instance) {}
      @Override public AndroidInjector<PurchaseDetailActivity> build() { return DaggerAppComponent.this::injectPurchaseDetailActivity; }
    });
    activities.put(PurchaseHistoryActivity.class, () -> new PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder() {
      @Override public void seedInstance(PurchaseHistoryActivity instance) {}
      @Override public AndroidInjector<PurchaseHistoryActivity> build() { return DaggerAppComponent.this::injectPurchaseHistoryActivity; }
    });
    activities.put(ReceiptDonationActivity.class, () -> new ReceiptDonationActivityModule.ReceiptDonationActivitySubcomponent.Builder() {
      @Override public void seedInstance(ReceiptDonationActivity instance) {}
      @Override public AndroidInjector<ReceiptDonationActivity> build() { return DaggerAppComponent.this::injectReceiptDonationActivity; }
    });
    activities.put(ReceiptVehicleActivity.class, () -> new ReceiptVehicleActivityModule.ReceiptVehicleActivitySubcomponent.Builder() {
      @Override public void seedInstance(ReceiptVehicleActivity instance) {}
      @Override public AndroidInjector<ReceiptVehicleActivity> build() { return DaggerAppComponent.this::injectReceiptVehicleActivity; }
    });
    activities.put(RedeemCardActivity.class, () -> new RedeemCardActivityModule.RedeemCardActivitySubcomponent.Builder() {
      @Override public void seedInstance(RedeemCardActivity instance) {}
      @Override public AndroidInjector<RedeemCardActivity> build() { return DaggerAppComponent.this::injectRedeemCardActivity; }
    });
    activities.put(RegisterActivity.class, () -> new RegisterActivityModule.RegisterActivitySubcomponent.Builder() {
      @Override public void seedInstance(RegisterActivity instance) {}
      @Override public AndroidInjector<RegisterActivity> build() { return DaggerAppComponent.this::injectRegisterActivity; }
    });
    activities.put(SMSPinCodeActivity.class, () -> new SMSPinCodeActivityModule.SMSPinCodeActivitySubcomponent.Builder() {
      @Override public void seedInstance(SMSPinCodeActivity instance) {}
      @Override public AndroidInjector<SMSPinCodeActivity> build() { return DaggerAppComponent.this::injectSMSPinCodeActivity; }
    });
    activities.put(SearchActivity.class, () -> new SearchActivityModule.SearchActivitySubcomponent.Builder() {
      @Override public void seedInstance(SearchActivity instance) {}
      @Override public AndroidInjector<SearchActivity> build() { return DaggerAppComponent.this::injectSearchActivity; }
    });
    activities.put(SearchMoreActivity.class, () -> new SearchMoreActivityModule.SearchMoreActivitySubcomponent.Builder() {
      @Override public void seedInstance(SearchMoreActivity instance) {}
      @Override public AndroidInjector<SearchMoreActivity> build() { return DaggerAppComponent.this::injectSearchMoreActivity; }
    });
    activities.put(ServiceActivity.class, () -> new ServiceActivityModule.ServiceActivitySubcomponent.Builder() {
      @Override public void seedInstance(ServiceActivity instance) {}
      @Override public AndroidInjector<ServiceActivity> build() { return DaggerAppComponent.this::injectServiceActivity; }
    });
    activities.put(ServiceDetailContentActivity.class, () -> new ServiceDetailContentActivityModule.ServiceDetailContentActivitySubcomponent.Builder() {
      @Override public void seedInstance(ServiceDetailContentActivity instance) {}
      @Override public AndroidInjector<ServiceDetailContentActivity> build() { return DaggerAppComponent.this::injectServiceDetailContentActivity; }
    });
    activities.put(SettingsActivity.class, () -> new SettingsActivityModule.SettingsActivitySubcomponent.Builder() {
      @Override public void seedInstance(SettingsActivity instance) {}
      @Override public AndroidInjector<SettingsActivity> build() { return DaggerAppComponent.this::injectSettingsActivity; }
    });
    activities.put(SystemActivity.class, () -> new SystemActivityModule.SystemActivitySubcomponent.Builder() {
      @Override public void seedInstance(SystemActivity instance) {}
      @Override public AndroidInjector<SystemActivity> build() { return DaggerAppComponent.this::injectSystemActivity; }
    });
    activities.put(UpdateActivity.class, () -> new UpdateActivityModule.UpdateActivitySubcomponent.Builder() {
      @Override public void seedInstance(UpdateActivity instance) {}
      @Override public AndroidInjector<UpdateActivity> build() { return DaggerAppComponent.this::injectUpdateActivity; }
    });
    activities.put(VodActivity.class, () -> new VodActivityModule.VodActivitySubcomponent.Builder() {
      @Override public void seedInstance(VodActivity instance) {}
      @Override public AndroidInjector<VodActivity> build() { return DaggerAppComponent.this::injectVodActivity; }
    });
    // Service injectors go in a separate map, handed to the app through a separate setter, so an
    // entry placed in the wrong map is not found by the other dispatcher.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> services = new HashMap<>();
    // Same mechanism as the activity entries: the KeepAliveTaskService instance reaches
    // injectKeepAliveTaskService through the method reference that build returns.
    services.put(KeepAliveTaskService.class, () -> new KeepAliveTaskServiceModule.KeepAliveTaskServiceSubcomponent.KeepAliveTaskServiceSubcomponentBuilder() {
      @Override public void seedInstance(KeepAliveTaskService instance) {}
      @Override public AndroidInjector<KeepAliveTaskService> build() { return DaggerAppComponent.this::injectKeepAliveTaskService; }
    });
    services.put(WeatherService.class, () -> new WeatherServiceModule.WeatherServiceSubcomponent.WeatherServiceSubcomponentBuilder() {
      @Override public void seedInstance(WeatherService instance) {}
      @Override public AndroidInjector<WeatherService> build() { return DaggerAppComponent.this::injectWeatherService; }
    });
    // DispatchingAndroidInjector_Factory.newInstance takes the class-keyed map and a string-keyed
    // one. The string-keyed map is empty, so only the class keys above are consulted.
    BasicAppInjector.setActivityInjector(basicApp, DispatchingAndroidInjector_Factory.newInstance(activities, Collections.emptyMap()));
    BasicAppInjector.setServiceInjector(basicApp, DispatchingAndroidInjector_Factory.newInstance(services, Collections.emptyMap()));
  }

  /**
   * Sets three fields, all from component-level providers: apiService, a log cache from
   * RecordDaoFactory, and the memoized executors. It builds no view model.
   */
  private void injectKeepAliveTaskService(KeepAliveTaskService service) {
    KeepAliveTaskServiceInjector.injectApiService(service, apiService.get());
    // RecordDaoFactory is called directly with the database provider, not through a held provider
    // field, so each service injection asks the factory again. The database underneath is the
    // memoized one.
    KeepAliveTaskServiceInjector.injectAnalyticsLogCache(service, RecordDaoFactory.provideInstance(databaseModule, database));
    KeepAliveTaskServiceInjector.injectAppExecutors(service, appExecutors.get());
  }

  private void injectWeatherService(WeatherService service) {
    // weatherApi and weatherDao go straight to the service rather than through weatherRepository,
    // although that repository is built on the same weatherDao provider.
    WeatherServiceInjector.injectWeatherApi(service, weatherApi.get());
    WeatherServiceInjector.injectWeatherDao(service, weatherDao.get());
    WeatherServiceInjector.injectAppExecutors(service, appExecutors.get());
  }

  /** The fields every BaseUIActivity screen has. */
  private void injectBaseUi(BaseUIActivity activity) {
    // Builds a new BaseUIViewModel on each call, so no two screens share one, and a new activity
    // instance injected again gets a fresh model over the same providers.
    BaseUIActivityInjector.injectViewModel(activity, new BaseUIViewModel(weatherRepository.get(), imageRepository.get(), mainRepository.get(), homeRepository.get(), accountApi.get()));
    // These are the memoized executors, the same object every other receiver gets.
    BaseUIActivityInjector.injectAppExecutors(activity, appExecutors.get());
  }

  private void injectAdultPasswordActivity(AdultPasswordActivity activity) {
    // Screens on BaseUIActivity call injectBaseUi before their own injector. Screens that skip it,
    // such as AnnounceActivity or LoginActivity, get no BaseUIViewModel and no executors from this
    // component.
    injectBaseUi(activity);
    AdultPasswordActivityInjector.injectViewModel(activity, new AdultPasswordViewModel(dealerApi.get()));
  }

  private void injectAnnounceActivity(AnnounceActivity activity) {
    // AnnounceCategoryViewModel is built on announceApi, the same provider behind the object
    // AnnounceItemContentActivity receives below.
    AnnounceInjector.injectViewModel(activity, new AnnounceCategoryViewModel(announceApi.get()));
  }

  private void injectAnnounceItemContentActivity(AnnounceItemContentActivity activity) {
    AnnounceItemContentInjector.injectViewModel(activity, new AnnounceCategoryContentRepository(announceApi.get()));
  }

  private void injectAppVersionUpdateActivity(AppVersionUpdateActivity activity) {
    // The homeRepository object itself goes to injectViewModel; no model is built for this screen.
    AppVersionUpdateInjector.injectViewModel(activity, homeRepository.get());
  }

  /**
   * Sets nothing, but its entry in inject() returns this method as the injector, so the method
   * must exist. Any field this screen needs is added here.
   */
  private void injectAtmPageActivity(AtmPageActivity activity) {
  }

  private void injectBoundLoginActivity(BoundLoginActivity activity) {
    BoundLoginViewModelInjector.injectViewModel(activity, new BoundLoginViewModel(accountRepository.get()));
  }

  private void injectCheckActivity(CheckActivity activity) {
    // CheckActivity and CheckNetworkActivity each build a CheckViewModel from the same three
    // repositories, as separate objects.
    CheckActivityInjector.injectViewModel(activity, new CheckViewModel(accountRepository.get(), mainRepository.get(), homeRepository.get()));
    CheckActivityInjector.injectExecutors(activity, appExecutors.get());
  }

  private void injectCheckNetworkActivity(CheckNetworkActivity activity) {
    CheckNetworkInjector.injectViewModel(activity, new CheckViewModel(accountRepository.get(), mainRepository.get(), homeRepository.get()));
    CheckNetworkInjector.injectNetworkInfoHelper(activity, apiService.get());
  }

  private void injectCreditCardWebViewActivity(CreditCardWebViewActivity activity) {
  }

  private void injectEpisodeActivity(EpisodeActivity activity) {
    injectBaseUi(activity);
    // EpisodeActivity, EpisodeRecommendActivity and EpisodeType2Activity each get their own
    // EpisodeViewModel on vodApi. Only EpisodeType3Activity takes EpisodeType3ViewModel, the type
    // that ViewModelBindingBase's setViewModel accepts.
    EpisodeActivityInjector.injectViewModel(activity, new EpisodeViewModel(vodApi.get()));
  }

  private void injectEpisodeRecommendActivity(EpisodeRecommendActivity activity) {
    injectBaseUi(activity);
    EpisodeRecommendActivityInjector.injectViewModel(activity, new EpisodeViewModel(vodApi.get()));
  }

  private void injectEpisodeType2Activity(EpisodeType2Activity activity) {
    injectBaseUi(activity);
    EpisodeType2ActivityInjector.injectViewModel(activity, new EpisodeViewModel(vodApi.get()));
  }

  private void injectEpisodeType3Activity(EpisodeType3Activity activity) {
    injectBaseUi(activity);
    EpisodeType3ActivityInjector.injectViewModel(activity, new EpisodeType3ViewModel(vodApi.get()));
  }

  private void injectFillCompanyReceiptInfoActivity(FillCompanyReceiptInfoActivity activity) {
    // This screen gets two models. BaseAddressSpinnerViewModel goes through the base injector, and
    // the screen's own model goes through FillCompanyReceiptInfoBinder; both are built on
    // subscriberApi. injectBaseUi is not called.
    BaseAddressSpinnerInjector.injectViewModel(activity, new BaseAddressSpinnerViewModel(subscriberApi.get(), accountRepository.get()));
    FillCompanyReceiptInfoBinder.bindViewModel(activity, new FillCompanyReceiptInfoViewModel(subscriberApi.get()));
  }

  private void injectFillRecipientInfoAcitiviy(FillRecipientInfoAcitiviy activity) {
    BaseAddressSpinnerInjector.injectViewModel(activity, new BaseAddressSpinnerViewModel(subscriberApi.get(), accountRepository.get()));
    // The same two-model pattern, except that the screen's own model also takes accountRepository.
    FillRecipientInfoBinder.bindViewModel(activity, new FillRecipientInfoViewModel(subscriberApi.get(), accountRepository.get()));
  }

  private void injectForgetPasswordActivity(ForgetPasswordActivity activity) {
    // accountApi is passed both directly and inside accountRepository, which was built on the same
    // provider.
    ForgetPasswordInjector.injectViewModel(activity, new ForgetPasswordViewModel(accountApi.get(), accountRepository.get()));
  }

  private void injectHomeActivity(HomeActivity activity) {
    injectBaseUi(activity);
    // HomeViewModel takes appExecutors as well. injectExecutors then hands the activity the same
    // memoized object that injectBaseUi has already passed.
    HomeActivityInjector.injectViewModel(activity, new HomeViewModel(mainRepository.get(), imageRepository.get(), appExecutors.get(), liveChannelRepository.get(), homeRepository.get()));
    HomeActivityInjector.injectExecutors(activity, appExecutors.get());
  }

  private void injectLivePlayerActivity(LivePlayerActivity activity) {
    // Builds a BaseUIViewModel with the same five arguments as injectBaseUi but sets it through
    // BasePlayerUIInjector. The activity receives no executors of its own, and a change made to
    // injectBaseUi does not reach this screen.
    BasePlayerUIInjector.injectViewModel(activity, new BaseUIViewModel(weatherRepository.get(), imageRepository.get(), mainRepository.get(), homeRepository.get(), accountApi.get()));
    // liveChannelApi goes in directly and again inside liveChannelRepository, which was built on
    // the same provider. The executors reach only this view model.
    LivePlayerActivityInjector.injectViewModel(activity, new LivePlayerViewModel(appExecutors.get(), liveChannelRepository.get(), liveChannelApi.get(), vodApi.get(), productApi.get(), accountRepository.get()));
  }

  private void injectLocationSettingActivity(LocationSettingActivity activity) {
    // weatherRepository is the same provider the base model of BaseUIActivity screens receives,
    // but this screen does not go through injectBaseUi.
    LocationSettingInjector.injectViewModel(activity, new LocationSettingViewModel(weatherRepository.get()));
  }

  private void injectLoginActivity(LoginActivity activity) {
    // LoginViewModel and RegisterViewModel take the same pair, accountRepository then
    // homeRepository, but each screen gets its own object.
    LoginInjector.injectViewModel(activity, new LoginViewModel(accountRepository.get(), homeRepository.get()));
  }

  private void injectMallActivity(MallActivity activity) {
    injectBaseUi(activity);
    MallInjector.injectViewModel(activity, new MallViewModel(mallRepository.get(), accountRepository.get()));
    // injectAppComponent receives appExecutors, the same memoized object that injectBaseUi has
    // already passed.
    MallInjector.injectAppComponent(activity, appExecutors.get());
  }

  private void injectMemberActivity(MemberActivity activity) {
    injectBaseUi(activity);
    // SettingsActivity also gets a MemberViewModel from these three repositories; the two screens
    // hold separate objects because each call uses new.
    MemberInjector.injectViewModel(activity, new MemberViewModel(weatherRepository.get(), homeRepository.get(), accountRepository.get()));
  }

  private void injectMemberGeneralInfoActivity(MemberGeneralInfoActivity activity) {
    // Like the two fill screens, this one takes BaseAddressSpinnerViewModel without injectBaseUi.
    BaseAddressSpinnerInjector.injectViewModel(activity, new BaseAddressSpinnerViewModel(subscriberApi.get(), accountRepository.get()));
    MemberGeneralInfoInjector.injectViewModel(activity, new MemberGeneralInfoViewModel(accountRepository.get()));
  }

  /**
   * Sets nothing, like injectAtmPageActivity, but the NetworkSettingActivity entry in inject()
   * still returns it.
   */
  private void injectNetworkSettingActivity(NetworkSettingActivity activity) {
  }

  private void injectNewsActivity(NewsActivity activity) {
    injectBaseUi(activity);
    NewsInjector.injectViewModel(activity, new NewsViewModel(vodApi.get()));
  }

  private void injectOrderCompletedActivity(OrderCompletedActivity activity) {
    // From here, the purchase screens take purchaseApi directly; the component has no purchase
    // repository to pass instead.
    OrderCompletedBinder.bindViewModel(activity, new OrderCompletedViewModel(purchaseApi.get()));
  }

  private void injectOtherPurchaseDetailActivity(OtherPurchaseDetailActivity activity) {
    // OtherPurchaseDetail, PackagePurchaseDetail and PurchaseDetail each build a different view
    // model type on the same purchaseApi provider.
    OtherPurchaseDetailInjector.injectViewModel(activity, new OtherPurchaseDetailViewModel(purchaseApi.get()));
  }

  private void injectPackageManageActivity(PackageManageActivity activity) {
    PackageManageInjector.injectViewModel(activity, new PackageManageViewModel(purchaseApi.get()));
  }

  private void injectPackagePayPageActivity(PackagePayPageActivity activity) {
    // PackagePayPageViewModel and PayPageViewModel take the same pair, subscriberApi then
    // purchaseApi.
    PackagePayPageBinder.bindViewModel(activity, new PackagePayPageViewModel(subscriberApi.get(), purchaseApi.get()));
  }

  private void injectPackagePlansActivity(PackagePlansActivity activity) {
    PackagePlansBinder.bindViewModel(activity, new PackagePlansViewModel(productApi.get(), accountApi.get()));
  }

  private void injectPackagePurchaseDetailActivity(PackagePurchaseDetailActivity activity) {
    PackagePurchaseDetailInjector.injectViewModel(activity, new PackagePurchaseDetailViewModel(purchaseApi.get()));
  }

  private void injectPasswordManageActivity(PasswordManageActivity activity) {
    // Takes dealerApi plus both account sources; accountRepository wraps the same accountApi
    // provider.
    PasswordManageInjector.injectViewModel(activity, new PasswordManageViewModel(dealerApi.get(), accountRepository.get(), accountApi.get()));
  }

  private void injectPayPageActivity(PayPageActivity activity) {
    PayPageBinder.bindViewModel(activity, new PayPageViewModel(subscriberApi.get(), purchaseApi.get()));
  }

  private void injectPrivatePolicyActivity(PrivatePolicyActivity activity) {
    PrivatePolicyInjector.injectViewModel(activity, new PrivatePolicyViewModel(accountRepository.get()));
  }

  private void injectProductDetailActivity(ProductDetailActivity activity) {
    injectBaseUi(activity);
    // Product screens take productApi directly. Only MallActivity goes through mallRepository,
    // which is built on the same productApi provider.
    ProductDetailInjector.injectViewModel(activity, new ProductDetailViewModel(productApi.get(), accountApi.get(), accountRepository.get()));
  }

  private void injectProductSearchActivity(ProductSearchActivity activity) {
    injectBaseUi(activity);
    ProductSearchInjector.injectViewModel(activity, new ProductSearchViewModel(productApi.get()));
  }

  private void injectProductSearchMoreActivity(ProductSearchMoreActivity activity) {
    injectBaseUi(activity);
    ProductSearchMoreInjector.injectViewModel(activity, new ProductSearchMoreViewModel(productApi.get()));
  }

  private void injectPurchaseDetailActivity(PurchaseDetailActivity activity) {
    PurchaseDetailInjector.injectViewModel(activity, new PurchaseDetailViewModel(purchaseApi.get()));
  }

  private void injectPurchaseHistoryActivity(PurchaseHistoryActivity activity) {
    // PurchaseHistoryViewModel is the type that PurchaseHistoryBaseBinding's setViewModel accepts.
    // injectAppComponent receives appExecutors.
    PurchaseHistoryInjector.injectViewModel(activity, new PurchaseHistoryViewModel(purchaseApi.get()));
    PurchaseHistoryInjector.injectAppComponent(activity, appExecutors.get());
  }

  private void injectReceiptDonationActivity(ReceiptDonationActivity activity) {
    // ReceiptDonationActivity and ReceiptVehicleActivity share the ReceiptViewModel type, but each
    // gets its own object through its own binder.
    ReceiptDonationBinder.bindViewModel(activity, new ReceiptViewModel(subscriberApi.get()));
  }

  private void injectReceiptVehicleActivity(ReceiptVehicleActivity activity) {
    ReceiptVehicleBinder.bindViewModel(activity, new ReceiptViewModel(subscriberApi.get()));
  }

  private void injectRedeemCardActivity(RedeemCardActivity activity) {
    // Of the screens set through a Binder class, only this one also calls injectBaseUi.
    injectBaseUi(activity);
    RedeemCardBinder.bindViewModel(activity, new RedeemCardViewModel(subscriberApi.get()));
  }

  private void injectRegisterActivity(RegisterActivity activity) {
    RegisterInjector.injectViewModel(activity, new RegisterViewModel(accountRepository.get(), homeRepository.get()));
  }

  private void injectSMSPinCodeActivity(SMSPinCodeActivity activity) {
    // SMSPinCodeViewModel is the type that SmsPinCodeDialogBinding accepts under BR.viewModel.
    SmsPinCodeInjector.injectViewModel(activity, new SMSPinCodeViewModel(accountRepository.get()));
  }

  private void injectSearchActivity(SearchActivity activity) {
    injectBaseUi(activity);
    // SearchViewModel and SearchViewMoreModel take the same two APIs, youtubeApi then
    // videoSearchApi, as separate objects.
    SearchInjector.injectViewModel(activity, new SearchViewModel(youtubeApi.get(), videoSearchApi.get()));
  }

  private void injectSearchMoreActivity(SearchMoreActivity activity) {
    injectBaseUi(activity);
    SearchMoreInjector.injectViewModel(activity, new SearchViewMoreModel(youtubeApi.get(), videoSearchApi.get()));
  }

  private void injectServiceActivity(ServiceActivity activity) {
    injectBaseUi(activity);
    ServiceInjector.injectViewModel(activity, new ServiceViewModel(mainRepository.get()));
    // injectAppComponent receives appExecutors here too, as it does for MallActivity and
    // PurchaseHistoryActivity.
    ServiceInjector.injectAppComponent(activity, appExecutors.get());
  }

  private void injectServiceDetailContentActivity(ServiceDetailContentActivity activity) {
    injectBaseUi(activity);
    // Both ServiceViewModel and ServiceDetailContentViewModel are built on mainRepository alone.
    ServiceDetailContentInjector.injectViewModel(activity, new ServiceDetailContentViewModel(mainRepository.get()));
  }

  private void injectSettingsActivity(SettingsActivity activity) {
    injectBaseUi(activity);
    SettingsInjector.injectViewModel(activity, new MemberViewModel(weatherRepository.get(), homeRepository.get(), accountRepository.get()));
  }

  private void injectSystemActivity(SystemActivity activity) {
    // Injects only the BaseUIActivity fields.
    injectBaseUi(activity);
  }

  private void injectUpdateActivity(UpdateActivity activity) {
    // Sets only imageRepository, through injectConfig: no view model and none of the
    // BaseUIActivity fields.
    UpdateActivityInjector.injectConfig(activity, imageRepository.get());
  }

  private void injectVodActivity(VodActivity activity) {
    injectBaseUi(activity);
    // VodViewModel takes lastTimeEpisodeDao directly, the same provider liveChannelRepository
    // uses. It is the type that VodBinding's setViewModel accepts.
    VodActivityInjector.injectViewModel(activity, new VodViewModel(vodApi.get(), liveChannelApi.get(), lastTimeEpisodeDao.get()));
    VodActivityInjector.injectHomeCallback(activity, appExecutors.get());
  }

  /**
   * Each build() makes a new component with its own memoized database and executors, so two builds
   * give two of each.
   */
  public static final class Builder implements AppComponent.AppComponentBuilder {
    private BasicApp app;

    @Override
    public Builder application(BasicApp basicApp) {
      // Stores the app without a check; a null app is caught only in build(), by InstanceFactory.
      this.app = basicApp;
      return this;
    }

    @Override
    public DaggerAppComponent build() {
      return new DaggerAppComponent(app);
    }
  }
}
