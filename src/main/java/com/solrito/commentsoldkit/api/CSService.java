/*
 * Declares the REST endpoints as a Retrofit interface. NetworkModule builds the implementation,
 * and CSServiceManager runs the calls it returns. Paths have no leading slash, so each one
 * resolves against the configured base URL. The Gson converter writes map bodies as flat JSON
 * objects of string values and reads typed replies into the entity classes. Endpoints that return
 * JsonObject leave reading the fields to the caller. A returned Call does nothing until it is
 * enqueued, and it can run only once.
 */
package com.solrito.commentsoldkit.api;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.entities.CSAddress;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSComment;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSSettings;
import com.solrito.commentsoldkit.entities.CSSezzleApprovalLink;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CSService {
    @POST("login")
    Call<JsonObject> login(@Body Map<String, String> body);

    @POST("login/facebook")
    Call<JsonObject> facebookLogin(@Body Map<String, String> body);

    @POST("register")
    Call<JsonObject> register(@Body Map<String, String> body);

    @POST("password/code")
    Call<JsonObject> sendResetCode(@Body Map<String, String> body);

    @POST("password/reset")
    Call<JsonObject> resetPassword(@Body Map<String, String> body);

    @GET("settings")
    Call<CSSettings> getSettings();

    @GET("products")
    Call<List<CSProduct>> getProducts();

    @GET("waitlist")
    Call<List<CSProduct>> getWaitlist();

    /**
     * The id is put into the path, so 42 requests products/42.
     */
    @GET("products/{id}")
    Call<CSProduct> getProduct(@Path("id") int id);

    @POST("cart")
    Call<JsonObject> addToCart(@Body Map<String, String> body);

    @GET("cart")
    Call<CSCart> getCart();

    /**
     * Sends no body, so the path id alone picks the waitlist entry, as in waitlist/7/preauth.
     */
    @POST("waitlist/{id}/preauth")
    Call<JsonObject> preAuthorize(@Path("id") int id);

    @GET("address")
    Call<CSAddress> getAddress();

    /**
     * Sends the whole address object as JSON and reads the stored address back in the same shape.
     */
    @POST("address")
    Call<CSAddress> saveAddress(@Body CSAddress address);

    @POST("card")
    Call<CSCard> saveCard(@Body Map<String, String> body);

    @POST("checkout/card")
    Call<JsonObject> checkoutWithCard();

    @POST("checkout/paypal/token")
    Call<JsonObject> getPayPalToken();

    @POST("checkout/paypal")
    Call<JsonObject> checkoutWithPayPal(@Body Map<String, String> body);

    /**
     * The reply carries only the approval link. Completion is a separate POST with no body.
     */
    @POST("checkout/sezzle")
    Call<CSSezzleApprovalLink> startSezzleCheckout();

    @POST("checkout/sezzle/complete")
    Call<JsonObject> completeSezzleCheckout();

    @GET("orders")
    Call<List<CSOrder>> getOrders();

    @POST("email")
    Call<JsonObject> changeEmail(@Body Map<String, String> body);

    @GET("livesale")
    Call<CSLiveSale> getLiveSale();

    @POST("livesale/comments")
    Call<CSComment> sendComment(@Body Map<String, String> body);
}
