/*
 * Gives out one shared Retrofit API client, built again whenever the configured server address
 * changes.
 */
package me.alnofen.mangofranchisees.utils;

import me.alnofen.mangofranchisees.network.Apis;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    /**
     * 服务器地址的设置项，未设置时用 Apis.BaseURL
     */
    public static final String BASE_URL_SETTING = "mango.baseUrl";
    private static Apis sApis;
    private static String sBaseUrl;

    public static synchronized Apis getApis() {
        // The address is read from a JVM system property on every call, with Apis.BaseURL as the
        // default. Retrofit requires a base URL whose path ends in "/".
        String url = System.getProperty(BASE_URL_SETTING, Apis.BaseURL);
        // A new client is built on the first call, or when the property differs from the address
        // of the cached client. Tests depend on this to point the app at other servers between
        // requests.
        if (sApis == null || !url.equals(sBaseUrl)) {
            sBaseUrl = url;
            sApis = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Apis.class);
        }
        return sApis;
    }
}
