/*
 * Builds a new Retrofit-backed ApiService on every call and reads the base address from the shared
 * settings each time, so a changed setting takes effect on the next call. Gson maps JSON bodies to
 * the Vo classes, and the callback executor posts each result to the main looper.
 */
package com.dranetix.smartlight.services.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dranetix.smartlight.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for the account server at the "api_base_url" setting. Answers are handed
 * to the callers' callbacks on the main thread, whatever the host.
 */
public class ApiClient {

    /** The app's settings: the servers it talks to; each defaults to a string resource. */
    public static final String PREF_SETTINGS = "settings";
    public static final String PREF_API_BASE_URL = "api_base_url";

    public static ApiService getApiService(Context context) {
        // Retrofit's build() throws IllegalArgumentException for a base address with a path that
        // does not end in '/'.
        String baseUrl = context.getSharedPreferences(PREF_SETTINGS, Context.MODE_PRIVATE)
                .getString(PREF_API_BASE_URL, context.getString(R.string.api_base_url));
        // The executor applies to Call.enqueue callbacks; a synchronous execute still returns on
        // the caller's thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
