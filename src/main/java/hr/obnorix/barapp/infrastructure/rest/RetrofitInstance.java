package hr.obnorix.barapp.infrastructure.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client builder class
 */

final public class RetrofitInstance {

    //region local variables

    private static Retrofit retrofit = null;
    /**
     * Kept together with the instance. Together they decide whether the cached Retrofit can be
     * reused.
     */
    private static String baseUrl;
    private static RestServerInfo restServerInfo;

    //endregion

    //region private ctor
    private RetrofitInstance() {
    }
    //endregion

    //region public functions

    /**
     * Returns a Retrofit builder implementation
     * finalized with the .build() method,
     * rebuilt whenever the server settings change
     *
     * @return Retrofit
     */
    public static Retrofit getRetrofitInstance() {
        // Rebuilds when there is no instance yet or any stored setting differs from the live ones.
        // Otherwise the same instance is returned.
        if (retrofit == null || RestServerInfo.restServerSettingsChanged(restServerInfo)) {
            retrofit = null;
            restServerInfo = RestServerInfo.newRestServerInfo();
            baseUrl = restServerInfo.getUrl();

            // Dates are read and written as day.month.year with a trailing dot, then 24-hour time.
            Gson gson = new GsonBuilder()
                    .setDateFormat("dd.MM.yyyy. HH:mm:ss")
                    .create();
            NetworkUtil networkUtil = new NetworkUtil();

            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(networkUtil.getClient(restServerInfo))
                    .build();
        }
        return retrofit;
    }

    //endregion
}
