/*
 * Builds Retrofit instances for the SDK's endpoints. createRetrofit reads the internal
 * configuration, creating its singleton on first use. It picks a base URL by EndpointType and a
 * converter by ConverterType, then attaches a new OkHttpClient that logs bodies and compresses
 * large request bodies. createService turns the result into an API implementation.
 */
package com.pelmelix.m2sdk.network;

import com.google.android.gms.internal.ads.fk1;
import com.google.gson.GsonBuilder;
import com.pelmelix.m2sdk.configuration.M2Configuration;
import com.pelmelix.m2sdk.configuration.M2InternalConfiguration;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.wire.WireConverterFactory;

public final class RetrofitFactory {
    public static Retrofit createRetrofit(EndpointType retrofitFactory, ConverterType converterType) {
        String baseUrl;
        Converter.Factory converterFactory;

        retrofitFactory.getClass();
        converterType.getClass();

        if (M2InternalConfiguration.instance == null) {
            M2InternalConfiguration.instance = new M2InternalConfiguration();
        }
        M2InternalConfiguration m2InternalConfiguration = M2InternalConfiguration.instance;
        m2InternalConfiguration.getClass();
        M2Configuration m2Configuration = m2InternalConfiguration.getConfiguration(false);

        // The mapping goes by ordinal, so it depends on EndpointType's declaration order: 0
        // (INGESTION), 1 (CONFIG) and 2 (APPCOMM); reordering the constants would swap the URLs.
        int retrofitFactoryNumber = retrofitFactory.ordinal();

        if (retrofitFactoryNumber != 0) {
            if (retrofitFactoryNumber != 1) {
                if (retrofitFactoryNumber != 2) {
                    fk1.n();
                    return null;
                }
                baseUrl = m2Configuration.getAppCommUrl();
            } else {
                baseUrl = m2Configuration.getM2RemoteConfigBaseUrl();
            }
        } else {
            baseUrl = m2Configuration.getIngestionBaseUrl();
        }

        int converterTypeNumber = converterType.ordinal();

        // Ordinal 0 selects the Wire protobuf converter and ordinal 1 a lenient Gson converter;
        // any other value returns null.
        if (converterTypeNumber != 0) {
            if (converterTypeNumber != 1) {
                fk1.n();
                return null;
            }
            converterFactory = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
        } else {
            converterFactory = WireConverterFactory.create();
        }

        // Retrofit rejects a base URL whose path does not end in a slash, so every configured URL
        // must end with one.
        Retrofit build = new Retrofit.Builder().baseUrl(baseUrl)
                .client(createOkHttpClient())
                .addConverterFactory(converterFactory)
                .build();
        build.getClass();
        return build;
    }

    public static Retrofit createIngestionRetrofit() {
        return createRetrofit(EndpointType.INGESTION, ConverterType.WIRE);
    }

    public static final void logNetworkMessage(String str) {
        str.getClass();
        M2SDKLogger.Companion.getLogger().d("NetworkFactory", "getOkHttpClient submitNetworkLogs() " + str);
    }

    public static OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new fk1(18));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so logging sees the body
        // before CompressionInterceptor replaces it; all timeouts are 60 seconds.
        OkHttpClient build = new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(logging).addInterceptor(new CompressionInterceptor()).build();
        return build;
    }

    /**
     * Callers must cast the result; Retrofit throws IllegalArgumentException unless cls is an
     * interface.
     */
    public static Object createService(Retrofit retrofitFactory, Class cls) {
        retrofitFactory.getClass();
        cls.getClass();
        return retrofitFactory.create(cls);
    }
}
