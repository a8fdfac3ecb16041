/*
 * Builds the app's dependency graph and injects it into screens. A builder gathers the preference,
 * application and network modules, and the constructor wires a chain of providers: context,
 * preferences helper, HTTP client, Retrofit, API service, and then fourteen view model providers.
 * Those view model providers are collected into a map keyed by class, which feeds one cached
 * ViewModelFactory. The inject methods fill fields on the App, both activities and the fragments
 * with that shared factory, a preferences helper, or both.
 */
package kg.android.leilekmarket.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kg.android.leilekmarket.App;
import kg.android.leilekmarket.App_MembersInjector;
import kg.android.leilekmarket.api.ApiService;
import kg.android.leilekmarket.di.module.ApplicationModule;
import kg.android.leilekmarket.di.module.ApplicationModule_ProvideContextFactory;
import kg.android.leilekmarket.di.module.NetworkModule;
import kg.android.leilekmarket.di.module.NetworkModule_ProvideApiServiceFactory;
import kg.android.leilekmarket.di.module.NetworkModule_ProvideOkHttpClientFactory;
import kg.android.leilekmarket.di.module.NetworkModule_ProvideRetrofitFactory;
import kg.android.leilekmarket.di.module.PreferenceModule;
import kg.android.leilekmarket.di.module.PreferenceModule_ProvidePreferenceUtilFactory;
import kg.android.leilekmarket.di.module.ViewModelFactory;
import kg.android.leilekmarket.di.module.ViewModelFactory_Factory;
import kg.android.leilekmarket.ui.adminprofile.AdminProfileFragment;
import kg.android.leilekmarket.ui.adminprofile.AdminProfileFragment_MembersInjector;
import kg.android.leilekmarket.ui.adminprofile.AdminProfileViewModel;
import kg.android.leilekmarket.ui.adminprofile.AdminProfileViewModel_Factory;
import kg.android.leilekmarket.ui.ads.AdsFragment;
import kg.android.leilekmarket.ui.ads.AdsFragment_MembersInjector;
import kg.android.leilekmarket.ui.ads.AdsViewModel;
import kg.android.leilekmarket.ui.ads.AdsViewModel_Factory;
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment;
import kg.android.leilekmarket.ui.ads.detail.AdDetailFragment_MembersInjector;
import kg.android.leilekmarket.ui.ads.detail.AdDetailViewModel;
import kg.android.leilekmarket.ui.ads.detail.AdDetailViewModel_Factory;
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment;
import kg.android.leilekmarket.ui.ads.edit.EditAdFragment_MembersInjector;
import kg.android.leilekmarket.ui.ads.edit.EditAdViewModel;
import kg.android.leilekmarket.ui.ads.edit.EditAdViewModel_Factory;
import kg.android.leilekmarket.ui.ads.favorites.FavoritesFragment;
import kg.android.leilekmarket.ui.ads.favorites.FavoritesFragment_MembersInjector;
import kg.android.leilekmarket.ui.ads.favorites.FavoritesViewModel;
import kg.android.leilekmarket.ui.ads.favorites.FavoritesViewModel_Factory;
import kg.android.leilekmarket.ui.ads.newad.NewAdFragment;
import kg.android.leilekmarket.ui.ads.newad.NewAdFragment_MembersInjector;
import kg.android.leilekmarket.ui.ads.newad.NewAdViewModel;
import kg.android.leilekmarket.ui.ads.newad.NewAdViewModel_Factory;
import kg.android.leilekmarket.ui.auth.AuthFragment;
import kg.android.leilekmarket.ui.auth.AuthFragment_MembersInjector;
import kg.android.leilekmarket.ui.auth.AuthViewModel;
import kg.android.leilekmarket.ui.auth.AuthViewModel_Factory;
import kg.android.leilekmarket.ui.main.MainActivity;
import kg.android.leilekmarket.ui.main.MainActivity_MembersInjector;
import kg.android.leilekmarket.ui.main.MainViewModel;
import kg.android.leilekmarket.ui.main.MainViewModel_Factory;
import kg.android.leilekmarket.ui.profile.ProfileFragment;
import kg.android.leilekmarket.ui.profile.ProfileFragment_MembersInjector;
import kg.android.leilekmarket.ui.profile.ProfileViewModel;
import kg.android.leilekmarket.ui.profile.ProfileViewModel_Factory;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsFragment;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsFragment_MembersInjector;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsViewModel;
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsViewModel_Factory;
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsFragment;
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsFragment_MembersInjector;
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsViewModel;
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsViewModel_Factory;
import kg.android.leilekmarket.ui.profile.settings.SettingsFragment;
import kg.android.leilekmarket.ui.profile.settings.SettingsFragment_MembersInjector;
import kg.android.leilekmarket.ui.profile.settings.SettingsViewModel;
import kg.android.leilekmarket.ui.profile.settings.SettingsViewModel_Factory;
import kg.android.leilekmarket.ui.profile.settings.about.AboutFragment;
import kg.android.leilekmarket.ui.profile.settings.about.AboutFragment_MembersInjector;
import kg.android.leilekmarket.ui.profile.settings.about.AboutViewModel;
import kg.android.leilekmarket.ui.profile.settings.about.AboutViewModel_Factory;
import kg.android.leilekmarket.ui.splash.SplashActivity;
import kg.android.leilekmarket.ui.splash.SplashActivity_MembersInjector;
import kg.android.leilekmarket.ui.splash.SplashViewModel;
import kg.android.leilekmarket.ui.splash.SplashViewModel_Factory;
import kg.android.leilekmarket.utils.helpers.PreferencesHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept because getPreferenceHelper calls the module methods directly on these two modules. The
   * network module is needed only inside initialize and is not stored.
   */
  private final PreferenceModule preferenceModule;

  private final ApplicationModule applicationModule;

  /**
   * Each provider field is assigned once in initialize and never reassigned. Those wrapped in
   * DoubleCheck cache their first result for the life of this component; the rest go back to their
   * factory on every get.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PreferencesHelper> providePreferenceUtilProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<AdsViewModel> adsViewModelProvider;

  private Provider<AdDetailViewModel> adDetailViewModelProvider;

  private Provider<FavoritesViewModel> favoritesViewModelProvider;

  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<NewAdViewModel> newAdViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<ActiveAdsViewModel> activeAdsViewModelProvider;

  private Provider<AdminProfileViewModel> adminProfileViewModelProvider;

  private Provider<InActiveAdsViewModel> inActiveAdsViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<EditAdViewModel> editAdViewModelProvider;

  /**
   * Maps each view model class to the provider that builds it; this map is the only input passed
   * to the ViewModelFactory factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which supplies all three modules non-null.
   */
  private DaggerApplicationComponent(PreferenceModule preferenceModuleParam,
      ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {
    this.preferenceModule = preferenceModuleParam;
    this.applicationModule = applicationModuleParam;
    initialize(preferenceModuleParam, applicationModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to it when created, so a
   * provider must be assigned before any factory that depends on it. Moving a line up would hand a
   * null provider to its dependent. The chain runs from context to preferences helper, HTTP
   * client, Retrofit and API service.
   */
  private void initialize(final PreferenceModule preferenceModuleParam,
      final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam) {
    // The context and preferences helper providers are unscoped, so each get calls the module
    // again rather than reusing an earlier result.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.providePreferenceUtilProvider = PreferenceModule_ProvidePreferenceUtilFactory.create(preferenceModuleParam, provideContextProvider);
    // DoubleCheck creates the client lazily on first get, under a lock, and then returns that same
    // instance. As a result, the Retrofit and API service built on it are shared too.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providePreferenceUtilProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // Every view model provider receives the same cached API service provider. The view model
    // providers themselves are not cached by this component.
    this.splashViewModelProvider = SplashViewModel_Factory.create(provideApiServiceProvider);
    this.adsViewModelProvider = AdsViewModel_Factory.create(provideApiServiceProvider);
    this.adDetailViewModelProvider = AdDetailViewModel_Factory.create(provideApiServiceProvider);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(provideApiServiceProvider);
    this.authViewModelProvider = AuthViewModel_Factory.create(provideApiServiceProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideApiServiceProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideApiServiceProvider);
    this.newAdViewModelProvider = NewAdViewModel_Factory.create(provideApiServiceProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(provideApiServiceProvider);
    this.activeAdsViewModelProvider = ActiveAdsViewModel_Factory.create(provideApiServiceProvider);
    this.adminProfileViewModelProvider = AdminProfileViewModel_Factory.create(provideApiServiceProvider);
    this.inActiveAdsViewModelProvider = InActiveAdsViewModel_Factory.create(provideApiServiceProvider);
    this.aboutViewModelProvider = AboutViewModel_Factory.create(provideApiServiceProvider);
    this.editAdViewModelProvider = EditAdViewModel_Factory.create(provideApiServiceProvider);
    // 14 is the number of entries put below. The raw Provider casts let each typed provider stand
    // in as a Provider of ViewModel. Adding a view model means creating its provider above, adding
    // a put here, and updating the count.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(14).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(AdsViewModel.class, (Provider) adsViewModelProvider).put(AdDetailViewModel.class, (Provider) adDetailViewModelProvider).put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider).put(AuthViewModel.class, (Provider) authViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(NewAdViewModel.class, (Provider) newAdViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ActiveAdsViewModel.class, (Provider) activeAdsViewModelProvider).put(AdminProfileViewModel.class, (Provider) adminProfileViewModelProvider).put(InActiveAdsViewModel.class, (Provider) inActiveAdsViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(EditAdViewModel.class, (Provider) editAdViewModelProvider).build();
    // Cached, so every injected screen shares one ViewModelFactory and one map for the life of
    // this component.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Each inject override hands the already created object to a private method that sets its fields
   * and returns it. Nothing here creates the App, activities or fragments.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(AdsFragment adsFragment) {
    injectAdsFragment(adsFragment);
  }

  @Override
  public void inject(AdDetailFragment adDetailFragment) {
    injectAdDetailFragment(adDetailFragment);
  }

  @Override
  public void inject(AuthFragment authFragment) {
    injectAuthFragment(authFragment);
  }

  @Override
  public void inject(NewAdFragment newAdFragment) {
    injectNewAdFragment(newAdFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(ActiveAdsFragment activeAdsFragment) {
    injectActiveAdsFragment(activeAdsFragment);
  }

  @Override
  public void inject(InActiveAdsFragment inActiveAdsFragment) {
    injectInActiveAdsFragment(inActiveAdsFragment);
  }

  @Override
  public void inject(AdminProfileFragment adminProfileFragment) {
    injectAdminProfileFragment(adminProfileFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(EditAdFragment editAdFragment) {
    injectEditAdFragment(editAdFragment);
  }

  /**
   * Not routed through a cached provider: every call asks the preference module again, with a
   * context taken from the application module at that moment.
   */
  @Override
  public PreferencesHelper getPreferenceHelper() {
    return PreferenceModule_ProvidePreferenceUtilFactory.providePreferenceUtil(preferenceModule, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * The App and MainActivity receive only the preferences helper, not the view model factory.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectPreferencesHelper(instance, getPreferenceHelper());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The factory and the helper are fetched independently, so the order of these two injections
    // does not change what the activity receives.
    SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SplashActivity_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private AdsFragment injectAdsFragment(AdsFragment instance) {
    AdsFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    AdsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AdDetailFragment injectAdDetailFragment(AdDetailFragment instance) {
    AdDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AdDetailFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private AuthFragment injectAuthFragment(AuthFragment instance) {
    AuthFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AuthFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private NewAdFragment injectNewAdFragment(NewAdFragment instance) {
    NewAdFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NewAdFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  /**
   * Favorites, active ads, inactive ads and admin profile fragments receive only the factory, not
   * a preferences helper.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SettingsFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AboutFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private ActiveAdsFragment injectActiveAdsFragment(ActiveAdsFragment instance) {
    ActiveAdsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private InActiveAdsFragment injectInActiveAdsFragment(InActiveAdsFragment instance) {
    InActiveAdsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AdminProfileFragment injectAdminProfileFragment(AdminProfileFragment instance) {
    AdminProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ProfileFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    return instance;
  }

  private EditAdFragment injectEditAdFragment(EditAdFragment instance) {
    EditAdFragment_MembersInjector.injectPreferences(instance, getPreferenceHelper());
    EditAdFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build. Each setter rejects null through Preconditions.checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private PreferenceModule preferenceModule;

    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The preference and network modules fall back to default instances when none was supplied.
     * The application module has no default, so build fails if applicationModule was never called.
     */
    public ApplicationComponent build() {
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build call makes a separate component with its own cached client, Retrofit, API
      // service and view model factory.
      return new DaggerApplicationComponent(preferenceModule, applicationModule, networkModule);
    }
  }
}
