package hr.obnorix.barapp.infrastructure.rest;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client used by Retrofit from the web service connection settings.
 */
public class NetworkUtil {

    public NetworkUtil() {
    }

    /**
     * Timeouts are taken in seconds. The API username and password go as HTTP Basic
     * authorization on every request.
     *
     * @return OkHttpClient
     */
    public OkHttpClient getClient(RestServerInfo restServerInfo) {
        String credentials = Credentials.basic(restServerInfo.getApiUsername(), restServerInfo.getApiPassword(), StandardCharsets.UTF_8);

        return new OkHttpClient.Builder()
                .connectTimeout(restServerInfo.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(restServerInfo.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(restServerInfo.getWriteTimeout(), TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", credentials)
                        .build()))
                .build();
    }
}
