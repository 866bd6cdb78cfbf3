package com.library;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance ApiInterface is created from: the back end's root, Gson and main-thread callbacks.
 */
public class ApiClient {

    public static final String BASE_URL = "http://rentacar.example/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(new java.util.concurrent.Executor() {
                        @Override
                        public void execute(Runnable r) {
                            new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
