/*
 * Declares the application-wide Dagger component that builds its object graph from the four listed
 * modules and fills the injected fields of objects it does not create itself. Dagger generates the
 * implementation at compile time. Each inject method performs members injection on the instance
 * passed in. The caller must pass its instance before reading any injected field, or those fields
 * stay unset.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.app.CSApplicationLifecycleTracker;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.card.CardAdapter;
import com.solrito.commentsoldkit.modules.card.CardInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.email.EmailInteractor;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsAdapter;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveSaleInteractor;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.CheckoutFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ProductDetailsFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.VariantsFragment;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.major.MajorInteractor;
import com.solrito.commentsoldkit.modules.major.MockMajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.modules.profile.ProfileAdapter;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor;
import com.solrito.commentsoldkit.modules.search.FilterActivity;
import com.solrito.commentsoldkit.modules.search.SearchFragment;
import com.solrito.commentsoldkit.modules.search.SearchInteractor;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthAdapter;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.views.MoneyViewExt;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        SettingsModule.class,
        ImageGlideModule.class
})
public interface AppComponent {



    /*
     * This will allow us to do field injection, but only for the parts of the app that we specify
     * This needs to be added for each module that uses field injection.
     * */

    void inject(MoneyViewExt target);

    /* Views */
    void inject(MajorActivity target);
    // Dagger picks which members to inject by the declared parameter type at compile time. Passing
    // a subclass to a supertype's method injects only the supertype's members, so each concrete
    // class with its own injected fields needs its own method.
    void inject(MockMajorActivity target);
    // The Android framework instantiates activities and fragments itself, so constructor injection
    // is unavailable for them. Field injection through these methods is how they receive
    // dependencies.
    void inject(LiveSaleActivity target);
    void inject(SplashActivity target);
    void inject(FilterActivity target);
    void inject(ProductActivity target);

    /* Interactors */
    void inject(MajorInteractor target);
    // A missing method for a class that declares injected fields is not caught by the compiler.
    // Those fields simply stay null at run time.
    void inject(LandingInteractor target);
    void inject(EmailInteractor target);
    void inject(LoginInteractor target);
    void inject(PasswordInteractor target);
    void inject(RegisterInteractor target);
    void inject(SearchInteractor target);
    void inject(LiveSaleInteractor target);
    void inject(ProductInteractor target);
    void inject(CheckoutInteractor target);
    // This only fills the fields of whatever instance is passed. Whether that instance is shared
    // is decided by the class itself, not by this component.
    void inject(CSCartSingleton target);
    void inject(ShippingInteractor target);
    void inject(CardInteractor target);
    void inject(OrderHistoryInteractor target);
    void inject(FeedInteractor target);
    void inject(WaitlistAuthInteractor target);

    /* Fragments */
    void inject(SearchFragment target);
    // Fragments can be recreated by the system, so each new instance must be passed here again
    // before its injected fields are used.
    void inject(CheckoutFragment target);
    void inject(ProductDetailsFragment target);
    void inject(VariantsFragment target);
    void inject(ProfileFragment target);

    /* Objects */
    void inject(CSProduct target);
    // The platform creates messaging service instances itself, so this method is what supplies its
    // dependencies.
    void inject(CSFirebaseMessagingService target);


    /* Adapters */
    void inject(OrderHistoryDetailsAdapter target);
    // Adapters are constructed in app code yet still use field injection, so each must call its
    // method here after construction and before binding views.
    void inject(CardAdapter target);
    void inject(WaitlistAuthAdapter target);
    void inject(ProfileAdapter target);
    // Adding a new injected class requires declaring a matching method in this interface and
    // rebuilding so Dagger regenerates the component.
    void inject(CheckoutAdapter target);

    /* Application */
    void inject(CSApplicationLifecycleTracker target);

    /* Utils */
    void inject(CSSettingsManager target);


}
