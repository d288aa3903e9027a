/*
 * Builds one shared set of networking and settings objects and hands them to the interactors,
 * screens, adapters, views and services passed to the inject methods. A Builder collects the
 * modules, and the constructor then wires seven providers in dependency order. The chain runs from
 * Context and a Gson converter factory, through the settings manager, HTTP client and Retrofit, up
 * to CSService and CSServiceManager. Each provider is wrapped so that its object is created on the
 * first get() and reused for this component instance. Each inject call forwards to a private
 * helper that reads the needed providers and writes their values into the target's fields.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplicationLifecycleTracker;
import com.solrito.commentsoldkit.app.CSApplicationLifecycleTracker_MembersInjector;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.card.CardAdapter;
import com.solrito.commentsoldkit.modules.card.CardAdapter_MembersInjector;
import com.solrito.commentsoldkit.modules.card.CardInteractor;
import com.solrito.commentsoldkit.modules.card.CardInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter;
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter_MembersInjector;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.email.EmailInteractor;
import com.solrito.commentsoldkit.modules.email.EmailInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsAdapter;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsAdapter_MembersInjector;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveSaleInteractor;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveSaleInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity_MembersInjector;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.CheckoutFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.CheckoutFragment_MembersInjector;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductDetailsFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductDetailsFragment_MembersInjector;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.VariantsFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.VariantsFragment_MembersInjector;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.login.LoginInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity_MembersInjector;
import com.solrito.commentsoldkit.modules.major.MajorInteractor;
import com.solrito.commentsoldkit.modules.major.MajorInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.major.MockMajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity_MembersInjector;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.modules.product.ProductInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.profile.ProfileAdapter;
import com.solrito.commentsoldkit.modules.profile.ProfileAdapter_MembersInjector;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment_MembersInjector;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.search.FilterActivity;
import com.solrito.commentsoldkit.modules.search.FilterActivity_MembersInjector;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.modules.search.SearchFragment_MembersInjector;
import com.solrito.commentsoldkit.modules.search.SearchInteractor;
import com.solrito.commentsoldkit.modules.search.SearchInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthAdapter;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthAdapter_MembersInjector;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor_MembersInjector;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSCartSingleton_MembersInjector;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService_MembersInjector;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.views.MoneyViewExt;
import com.solrito.commentsoldkit.views.MoneyViewExt_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent through field injection only: objects are created elsewhere and passed
 * in, and this class fills the fields they mark. Two components built from separate Builders each
 * keep their own cached instances, so code that wants one settings manager and one service across
 * the app has to share a single component.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context from ApplicationModule; both the settings manager and the service manager
   * are built from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached settings manager built from the Context provider; the OkHttpClient provider depends on
   * it, so the first request for the HTTP client also creates this object.
   */
  private Provider<CSSettingsManager> provideCSSettingsManagerProvider;

  /**
   * Converter factory handed to Retrofit; it takes no other provider as input, which is why it can
   * be set up first.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * HTTP client built with the settings manager provider and fed into Retrofit.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Retrofit instance assembled from the converter factory and the HTTP client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * CSService obtained from the Retrofit provider; most interactors receive it together with the
   * service manager.
   */
  private Provider<CSService> provideCSServiceProvider;

  /**
   * Service manager built from both CSService and Context, the top of the chain; its first get()
   * can create every other cached object.
   */
  private Provider<CSServiceManager> provideCSServiceManagerProvider;

  /**
   * Only Builder.build() calls this, after it has checked the required modules and filled in a
   * default settings module, so initialize receives non-null modules on that path.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component: set the modules on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it receives, because the factories are handed
   * provider objects rather than values. Moving a line above one it depends on would pass a
   * still-null field; for example, creating the OkHttpClient provider before the settings manager
   * provider. Nothing is built here, since objects are made only on the first get().
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the factory so that the first get() creates the object and later
    // calls, including concurrent ones, return that same instance.
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(builder.networkModule));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Takes the SettingsModule, which build() supplies by default when none was set, and the
    // Context provider assigned on the line above.
    this.provideCSSettingsManagerProvider = DoubleCheck.provider(SettingsModule_ProvideCSSettingsManagerFactory.create(builder.settingsModule, provideContextProvider));
    // Because the HTTP client is built with the settings manager, its first get() also creates the
    // settings manager if that has not happened yet.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideCSSettingsManagerProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideGsonConverterFactoryProvider, provideOkHttpClientProvider));
    // CSService is produced from the Retrofit provider, so creating it for the first time also
    // creates Retrofit and everything beneath it.
    this.provideCSServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCSServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    // Worked example of the first get() here: it pulls CSService, which pulls Retrofit, which
    // pulls the converter factory and the OkHttpClient. The HTTP client pulls the settings
    // manager, which pulls the Context. Each object is created once, in that nested order, and
    // cached, and this provider also reads the same cached Context.
    this.provideCSServiceManagerProvider = DoubleCheck.provider(NetworkModule_ProvideCSServiceManagerFactory.create(builder.networkModule, provideCSServiceProvider, provideContextProvider));
  }

  /**
   * Each public inject overload forwards to the private helper for the same type; Java picks the
   * overload from the argument's declared type, so the helper chosen matches that type.
   */
  @Override
  public void inject(SearchInteractor searchInteractor) {
    injectSearchInteractor(searchInteractor);
  }

  @Override
  public void inject(FeedInteractor feedInteractor) {
    injectFeedInteractor(feedInteractor);
  }

  @Override
  public void inject(CSSettingsManager csSettingsManager) {
    // Nothing to inject.
  }

  @Override
  public void inject(LandingInteractor interactor) {
    injectLandingInteractor(interactor);
  }

  @Override
  public void inject(LoginInteractor loginInteractor) {
    injectLoginInteractor(loginInteractor);
  }

  @Override
  public void inject(OrderHistoryInteractor historyInteractor) {
    injectOrderHistoryInteractor(historyInteractor);
  }

  @Override
  public void inject(RegisterInteractor registerInteractor) {
    injectRegisterInteractor(registerInteractor);
  }

  @Override
  public void inject(MajorInteractor majorInteractor) {
    injectMajorInteractor(majorInteractor);
  }

  @Override
  public void inject(CSProduct csProduct) {
    // Nothing to inject.
  }

  @Override
  public void inject(ProductInteractor productInteractor) {
    injectProductInteractor(productInteractor);
  }

  @Override
  public void inject(CheckoutInteractor checkoutInteractor) {
    injectCheckoutInteractor(checkoutInteractor);
  }

  @Override
  public void inject(EmailInteractor emailInteractor) {
    injectEmailInteractor(emailInteractor);
  }

  @Override
  public void inject(ShippingInteractor shippingInteractor) {
    injectShippingInteractor(shippingInteractor);
  }

  @Override
  public void inject(CardInteractor cardInteractor) {
    injectCardInteractor(cardInteractor);
  }

  @Override
  public void inject(PasswordInteractor passwordInteractor) {
    injectPasswordInteractor(passwordInteractor);
  }

  @Override
  public void inject(CSFirebaseMessagingService csFirebaseMessagingService) {
    injectCSFirebaseMessagingService(csFirebaseMessagingService);
  }

  @Override
  public void inject(CSCartSingleton csCartSingleton) {
    injectCSCartSingleton(csCartSingleton);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(CheckoutAdapter target) {
    injectCheckoutAdapter(target);
  }

  @Override
  public void inject(MoneyViewExt target) {
    injectMoneyViewExt(target);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Nothing to inject.
  }

  @Override
  public void inject(MockMajorActivity mockMajorActivity) {
    // Nothing to inject.
  }

  @Override
  public void inject(ProfileAdapter profileAdapter) {
    injectProfileAdapter(profileAdapter);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(OrderHistoryDetailsAdapter orderHistoryDetailsAdapter) {
    injectOrderHistoryDetailsAdapter(orderHistoryDetailsAdapter);
  }

  @Override
  public void inject(CSApplicationLifecycleTracker csApplicationLifecycleTracker) {
    injectCSApplicationLifecycleTracker(csApplicationLifecycleTracker);
  }

  @Override
  public void inject(CardAdapter cardAdapter) {
    injectCardAdapter(cardAdapter);
  }

  @Override
  public void inject(MajorActivity majorActivity) {
    injectMajorActivity(majorActivity);
  }

  @Override
  public void inject(WaitlistAuthAdapter waitlistAuthAdapter) {
    injectWaitlistAuthAdapter(waitlistAuthAdapter);
  }

  @Override
  public void inject(WaitlistAuthInteractor waitlistAuthInteractor) {
    injectWaitlistAuthInteractor(waitlistAuthInteractor);
  }

  @Override
  public void inject(LiveSaleInteractor liveSaleInteractor) {
    injectLiveSaleInteractor(liveSaleInteractor);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(VariantsFragment variantsFragment) {
    injectVariantsFragment(variantsFragment);
  }

  @Override
  public void inject(ProductDetailsFragment productDetailsFragment) {
    injectProductDetailsFragment(productDetailsFragment);
  }

  @Override
  public void inject(CheckoutFragment checkoutFragment) {
    injectCheckoutFragment(checkoutFragment);
  }

  @Override
  public void inject(LiveSaleActivity liveSaleActivity) {
    injectLiveSaleActivity(liveSaleActivity);
  }

  /**
   * Interactors like this one receive CSService and CSServiceManager from cached providers, so
   * every interactor injected by this component shares the same two objects. The helper returns
   * the instance it was given, and inject() ignores that return value.
   */
  private SearchInteractor injectSearchInteractor(SearchInteractor instance) {
    SearchInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    SearchInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private FeedInteractor injectFeedInteractor(FeedInteractor instance) {
    FeedInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    FeedInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Besides the service pair, this interactor also gets the settings manager. Because the service
   * chain already created the settings manager through the HTTP client, the third line hands over
   * that same cached object rather than a new one.
   */
  private LandingInteractor injectLandingInteractor(LandingInteractor instance) {
    LandingInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    LandingInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    LandingInteractor_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
    LoginInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    LoginInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private OrderHistoryInteractor injectOrderHistoryInteractor(OrderHistoryInteractor instance) {
    OrderHistoryInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    OrderHistoryInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private RegisterInteractor injectRegisterInteractor(RegisterInteractor instance) {
    RegisterInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    RegisterInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Same three-field pattern as the landing interactor: service, service manager and settings
   * manager, all shared with the other injected objects.
   */
  private MajorInteractor injectMajorInteractor(MajorInteractor instance) {
    MajorInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    MajorInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    MajorInteractor_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private ProductInteractor injectProductInteractor(ProductInteractor instance) {
    ProductInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    ProductInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private CheckoutInteractor injectCheckoutInteractor(CheckoutInteractor instance) {
    CheckoutInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CheckoutInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    CheckoutInteractor_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private EmailInteractor injectEmailInteractor(EmailInteractor instance) {
    EmailInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    EmailInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private ShippingInteractor injectShippingInteractor(ShippingInteractor instance) {
    ShippingInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    ShippingInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private CardInteractor injectCardInteractor(CardInteractor instance) {
    CardInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CardInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    CardInteractor_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private PasswordInteractor injectPasswordInteractor(PasswordInteractor instance) {
    PasswordInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    PasswordInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Wired like the interactors, with the service pair and no settings manager.
   */
  private CSFirebaseMessagingService injectCSFirebaseMessagingService(
      CSFirebaseMessagingService instance) {
    CSFirebaseMessagingService_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CSFirebaseMessagingService_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * The cart object gets the same service pair; because the providers are cached, the cart and the
   * interactors call through one CSService instance.
   */
  private CSCartSingleton injectCSCartSingleton(CSCartSingleton instance) {
    CSCartSingleton_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CSCartSingleton_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * The views, adapters, fragments and activities from here on take only the settings manager.
   * Reading that provider creates at most the Context and the settings manager, and never the HTTP
   * client, Retrofit or the service.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private ProductActivity injectProductActivity(ProductActivity instance) {
    ProductActivity_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private CheckoutAdapter injectCheckoutAdapter(CheckoutAdapter instance) {
    CheckoutAdapter_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private MoneyViewExt injectMoneyViewExt(MoneyViewExt instance) {
    MoneyViewExt_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
    ProfileAdapter_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private OrderHistoryDetailsAdapter injectOrderHistoryDetailsAdapter(
      OrderHistoryDetailsAdapter instance) {
    OrderHistoryDetailsAdapter_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Injects the settings manager first and the service pair after it; the service get() reuses the
   * settings manager just created instead of making a second one, because all providers are cached
   * per component.
   */
  private CSApplicationLifecycleTracker injectCSApplicationLifecycleTracker(
      CSApplicationLifecycleTracker instance) {
    CSApplicationLifecycleTracker_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    CSApplicationLifecycleTracker_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CSApplicationLifecycleTracker_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private CardAdapter injectCardAdapter(CardAdapter instance) {
    CardAdapter_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private MajorActivity injectMajorActivity(MajorActivity instance) {
    MajorActivity_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private WaitlistAuthAdapter injectWaitlistAuthAdapter(WaitlistAuthAdapter instance) {
    WaitlistAuthAdapter_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the service pair, like the other interactors without settings.
   */
  private WaitlistAuthInteractor injectWaitlistAuthInteractor(WaitlistAuthInteractor instance) {
    WaitlistAuthInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    WaitlistAuthInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private LiveSaleInteractor injectLiveSaleInteractor(LiveSaleInteractor instance) {
    LiveSaleInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    LiveSaleInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private VariantsFragment injectVariantsFragment(VariantsFragment instance) {
    VariantsFragment_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
    ProductDetailsFragment_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
    CheckoutFragment_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Like the other live-sale fragments and activity, this receives only the settings manager.
   */
  private LiveSaleActivity injectLiveSaleActivity(LiveSaleActivity instance) {
    LiveSaleActivity_MembersInjector.injectSettingsManager(instance, provideCSSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Collects the modules before the component exists. The network and application modules are
   * required and the settings module is optional; the image module setter accepts an instance but
   * stores nothing.
   */
  public static final class Builder {
    /**
     * Source of the Context; build() throws while this is unset.
     */
    private ApplicationModule applicationModule;

    /**
     * Source of the converter factory, HTTP client, Retrofit, CSService and service manager;
     * build() requires it.
     */
    private NetworkModule networkModule;

    /**
     * Source of the settings manager; it stays null until a caller sets it or build() fills in a
     * default.
     */
    private SettingsModule settingsModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * The checks run in a fixed order, so when both required modules are missing the error names
     * NetworkModule. For example, builder().applicationModule(m).build() throws an
     * IllegalStateException whose message starts with NetworkModule's canonical name.
     */
    public AppComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // An unset settings module is replaced with a new default one instead of failing, so callers
      // may skip settingsModule(...).
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Passing this Builder lets initialize read the three module fields directly. Changing the
      // Builder afterwards does not affect this component, since its factories already received
      // the module instances. Calling build() again yields a second component with its own
      // separate caches.
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call rather than later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder imageGlideModule(ImageGlideModule imageGlideModule) {
      Preconditions.checkNotNull(imageGlideModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Same null check as the other setters; calling this again replaces the module set earlier.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Setting this stops build() from creating the default SettingsModule.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
