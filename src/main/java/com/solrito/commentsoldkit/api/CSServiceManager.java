/*
 * Adapts Retrofit callbacks to a two-method listener and reduces every non-2xx reply or transport
 * error to one displayable string.
 */
package com.solrito.commentsoldkit.api;

import android.content.Context;

import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs CSService calls and hands their body, or the server's message on failure, to a listener on
 * the main thread.
 */
public class CSServiceManager {
    /**
     * For each enqueued call, exactly one of these two methods runs.
     */
    public interface Listener<T> {
        void success(T result);

        void failure(String error);
    }

    private final CSService service;
    private final Context context;

    public CSServiceManager(CSService service, Context context) {
        this.service = service;
        this.context = context;
    }

    public <T> void enqueue(Call<T> call, final Listener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful means a status from 200 to 299. The body can still be null, for
                // example on a 204 reply.
                if (response.isSuccessful()) {
                    listener.success(response.body());
                    return;
                }
                // The resource string is the fallback. It stays when the error body is missing, is
                // not JSON or has no message field, because the parse chain's exceptions are
                // swallowed. For example, a 422 with {"message":"Email taken"} reports "Email
                // taken".
                String error = context.getString(R.string.network_error);
                try {
                    error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
                } catch (Exception ignored) {
                }
                listener.failure(error);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached on I/O failure, on cancellation, or when the converter cannot read a
                // successful body. The cause is dropped.
                listener.failure(context.getString(R.string.network_error));
            }
        });
    }
}
