/*
 * Builds the networking chain. A Gson converter and an OkHttp client feed the Retrofit instance,
 * Retrofit creates the CSService implementation, and CSServiceManager wraps that service together
 * with the Context. Each provider is marked as a singleton. The base URL is fixed when the module
 * is constructed.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.io.IOException;
import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Singleton;

@Module
public class NetworkModule {
    private final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(final CSSettingsManager settingsManager) {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on every request, not when the client is built. Signing in or
                // out therefore takes effect on the next call without rebuilding anything.
                String token = settingsManager.getToken();
                // With no token the request goes out unchanged. When a token exists, header
                // replaces any Authorization value already set on the request.
                if (token != null) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            }
        }).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Converter.Factory converterFactory, OkHttpClient client) {
        // Retrofit delivers callbacks through this executor, so CSServiceManager's listener
        // methods run on the main thread and may touch views directly.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }

    @Provides
    @Singleton
    CSService provideCSService(Retrofit retrofit) {
        // Returns a proxy in which each interface method builds a Call from its annotations.
        return retrofit.create(CSService.class);
    }

    @Provides
    @Singleton
    CSServiceManager provideCSServiceManager(CSService service, Context context) {
        return new CSServiceManager(service, context);
    }
}
