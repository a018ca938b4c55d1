/*
 * Wraps most calls the app makes to its ERP web service through Retrofit. Most public methods
 * build a string-to-string query map, run the request synchronously, pass the response to
 * checkWebServiceResponseError, and then unwrap or interpret the body. Bulk sync data takes two
 * steps: a function from a fetch...Count method is applied once to learn the total, then the
 * matching fetch method splits that total into numbered ranges requested in parallel on an HTTP
 * scheduler. The transaction id set by the article or partner count function is shared state that
 * later article, stock, scale and partner requests read, so a count function must run before them.
 */
package hr.obnorix.barapp.infrastructure.rest;

import android.util.Log;

import com.google.gson.Gson;

import hr.obnorix.barapp.exceptions.BarAppException;
import hr.obnorix.barapp.exceptions.BarAppHtmlException;
import hr.obnorix.barapp.exceptions.BarAppPingException;
import hr.obnorix.barapp.exceptions.BarAppPrintEmptyBlobException;
import hr.obnorix.barapp.exceptions.BarAppUploadException;
import hr.obnorix.barapp.exceptions.BarAppWebServerException;
import hr.obnorix.barapp.infrastructure.rest.resources.AdditionalCondition;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributeUpdatedRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributesRequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleDataTrafficResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ChangePasswordResponseResource;
import hr.obnorix.barapp.infrastructure.rest.resources.CheckDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.CommissionDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ComparedDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DocumentBlobsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DocumentItemsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DownloadableListsResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DownloadedListResource;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.PingRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.PrintableDocumentsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.RegistrationResource;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListUploadResponseResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SimpleScanListHeadResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleArticleRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDocumentBlobRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDocumentItemsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDownloadableListsResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SinglePrintableDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SurveyRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SurveysDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UploadActionsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UploadDocumentsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UserChangePasswordResponse;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.database.entities.ArticleDb;
import hr.obnorix.barapp.model.database.entities.ArticleForScaleDb;
import hr.obnorix.barapp.model.database.entities.ArticleStockQuantityDb;
import hr.obnorix.barapp.model.database.entities.CommissionDocumentDb;
import hr.obnorix.barapp.model.database.entities.CostCenterDb;
import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.database.entities.ParameterDb;
import hr.obnorix.barapp.model.database.entities.PartnerDb;
import hr.obnorix.barapp.model.database.entities.ScanListHeadDb;
import hr.obnorix.barapp.model.database.entities.SurveyHeadDb;
import hr.obnorix.barapp.model.database.entities.TransportItemTypeDb;
import hr.obnorix.barapp.model.database.entities.UserDb;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;
import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;
import hr.obnorix.barapp.model.entites.UploadedListDetails;
import hr.obnorix.barapp.model.interfaces.IfcSyncRestResource;
import hr.obnorix.barapp.settings.IfcLocalSettings;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * An instance keeps only the article chunk size and the transaction id. A count function and the
 * chunk fetches that should share its transaction id must therefore come from the same instance.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class RestRepo {

    // Chunk size for the chunked syncs that do not use numPerChunkArticles. With a total of 2500
    // records, getChunkedWebServiceObservable issues 2500 / 1000 + 1 = 3 requests, for ranges
    // 1–1000, 1001–2000 and 2001–3000.
    private static final int NUM_PER_CHUNK = 1000;
    // Default for numPerChunkArticles, restored whenever setNumPerChunkArticles receives null or
    // zero.
    private static final int NUM_PER_CHUNK_ARTICLES = 2000;
    private static final int NUM_PER_CHUNK_PARTNERS = 1000;
    // Pattern for the vrijeme_od value built in getSyncDataMap and for the dates
    // SimpleScanListHeadResource writes in checkRegalAvailability.
    private static final String DATE_FORMAT = "dd.MM.yyyy. HH:mm:ss";
    // Day-only pattern for dat_dok in document checks; getCheckDocumentDataMap formats it with the
    // device's default locale.
    private static final String CALENDAR_DATE_FORMAT = "dd.MM.yyyy";
    // JSON key that checkWebServiceResponseError reads from a non-HTML error body to get the
    // server's message text.
    private static final String ERROR_TAG = "poruka";

    // Query keys that the chunk fetches and their count counterparts both send; each fetch method
    // repeats the keys its count method adds, so a count and its chunks describe the same
    // selection.
    private static final String LAST_SYNC_USER_VARIABLE = "korisnik_zadnje_sink";
    private static final String TRANSACTION_ID_VARIABLE_NAME = "id_transakcije";
    // Key carrying the list head id, used by fetchDownloadableScanList and by fetchDocumentItems
    // for the document id.
    private static final String ID_LIST_HEAD_VARIABLE_NAME = "id_rt_zag";
    private static final String FROM_TIME_VARIABLE_NAME = "vrijeme_od";
    private static final String PS_MT_LIST_VARIABLE_NAME = "ps_mt_lista";
    private static final String APP_VERSION_VARIABLE_NAME = "apk_verzija";
    // Pattern for articleTransactionId: a 14-digit timestamp with second resolution, so two count
    // calls within one second give the same id.
    private static final String TRANSACTION_ID_FORMAT = "yyyyMMddHHmmss";

    // Echo payload for pingErpService; the reply must return it unchanged. It contains escaped
    // characters outside ASCII, which is why a mismatch is reported as an encoding failure.
    private static final String PING_MESSAGE = "abc\u010d\u0161\u0107\u0111\u017eABC\u010c\u0160\u0106\u0110\u017d";
    // Success status in ping replies; performUploadList compares each upload result's status
    // against the same literal written inline.
    private static final String PING_STATUS = "DA";
    // The only request value that the seven-argument getDataMap forwards; any other value passed
    // there is left out of the query.
    private static final String CHECK_ONLY = "CHECK_ONLY";
    // Always sent as dodatni_uvjet by getUpdatedListArticleQuantitiesQueryDataMap, whatever the
    // caller passes.
    private static final String LISTA_ADDITIONAL_CONDITION = "LISTA";
    // The three traffic types getArticleTrafficQueryDataMap accepts; any other value leaves
    // tip_prometa out of the query entirely.
    private static final String TRAFFIC_TYPE_DN = "DN";
    private static final String TRAFFIC_TYPE_TJ = "TJ";
    private static final String TRAFFIC_TYPE_ATR = "ATR";
    // tip_promjene values that tell apart the email change and the cancellation, which both go to
    // the changeDocument endpoint with otherwise identical maps.
    private static final String PARTNER_EMAIL_CHANGE_TYPE = "PARTNER_EMAIL";
    private static final String CANCEL_DOCUMENT_CHANGE_TYPE = "STORNO";
    // tip_obrade value attached to every survey upload in performUploadSurveys.
    private static final String OBRADA_ANKETA_BAR_APP = "BARAPP_UPDATE";

    // Written each time the function from fetchArticlesCount is applied, and by the function from
    // fetchPartnersCount only while still null. It is read when each article, stock, scale and
    // partner chunk request runs, and by the stock and scale count requests. Those requests send
    // null until one of the two count functions has been applied.
    private String articleTransactionId;
    // Chunk size read when fetchArticles or fetchArticlesStockQuantities is called; changing it
    // later does not alter a pipeline already built.
    private int numPerChunkArticles = NUM_PER_CHUNK_ARTICLES;
    // Supplies the device id, data source and parallel connection count that most requests read at
    // call time.
    private final IfcLocalSettings settings = LocalSettings.getInstance();

    public RestRepo() {

    }

    // Null or zero falls back to 2000. Zero must be caught because the chunk count divides the
    // total by this value. Any other value, negative included, is stored as given. Only fetches
    // created after the call see the new size.
    public void setNumPerChunkArticles(Integer numPerChunkArticles) {

        if (numPerChunkArticles == null || numPerChunkArticles == 0) {
            this.numPerChunkArticles = NUM_PER_CHUNK_ARTICLES;
        } else {
            this.numPerChunkArticles = numPerChunkArticles;
        }
    }


    // Creates a fresh API proxy from RetrofitInstance on every call; the chunk pipeline calls it
    // once per chunk on the worker thread.
    private LLErpBarAppApi getLLErpBarAppApi() {

        return RetrofitInstance.getRetrofitInstance()
                .create(LLErpBarAppApi.class);
    }

    // Wraps the executor that SingleTaskExecutor returns for the given parallelism in an RxJava
    // Scheduler. The parallel rails then run their blocking execute() calls on those threads
    // instead of the subscriber's.
    private Scheduler getHttpScheduler(int parallel) {

        Executor httpExecutor = SingleTaskExecutor.getInstanceForHttp(parallel).getExecutorService();

        return Schedulers.from(httpExecutor);
    }

    // Returns an empty string when AuthManager has no user. The korisnik key is then still sent,
    // because the map builders skip only null values.
    private String getLoggedInUser() {

        UserDb dbUser = AuthManager.getUser();

        return (dbUser == null) ? "" : dbUser.getUsername();
    }

    /**
     * @param resultSetTotalCount               - total result set of resource to be fetched from Bar App web
     *                                          service
     * @param numPerRequest                     - chunk size or number of results per chunk
     * @param fetchWebServiceChunkFunction      - function that fetches the actual data from BarApp web service
     * @param webServiceParallelConnectionCount - number of executed parallel connections, equivalent to
     *                                          the number of threads run in parallel
     * @param <T>                               - resource type
     * @return <? extends IfcSyncRestResource < T>> - chunked flowable that is fetched from api (chunked,
     * then transformed to Observable)
     */
    private <T> Observable<? extends IfcSyncRestResource<T>> getChunkedWebServiceObservable(

            Integer resultSetTotalCount,
            Integer numPerRequest,
            BiFunction<Map<String, String>,
                    LLErpBarAppApi,
                    Response<? extends IfcSyncRestResource<T>>> fetchWebServiceChunkFunction,
            int webServiceParallelConnectionCount

    ) {

        //noinspection ResultOfMethodCallIgnored
        return Flowable.just((resultSetTotalCount / numPerRequest + 1))
                //one request per chunk
                .flatMap((p) -> Flowable.range(1, p))
                //interval numPerRequest*(it-1)+1 to (numPerRequest * it)
                .map((it) -> getSyncDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        null,
                        (numPerRequest * (it - 1) + 1),
                        (numPerRequest * it)))
                .parallel(webServiceParallelConnectionCount)
                .runOn(getHttpScheduler(webServiceParallelConnectionCount))
                .map((queryDataMap) ->
                        fetchWebServiceChunkFunction.apply(queryDataMap, getLLErpBarAppApi()))
                .sequentialDelayError()
                .doOnNext(this::checkWebServiceResponseError)
                .map(Response::body)
                .toObservable();
    }

    // Does nothing for a successful response, so callers can use the body afterwards. For a failed
    // response it throws one of three errors depending on the error body's form. The caller's
    // response is never returned or changed.
    private void checkWebServiceResponseError(Response response) throws IOException,
            SQLException, BarAppException {

        if (!response.isSuccessful()) {

            // StringUtils.contains is null-safe, so a response without a Content-Type header falls
            // through to the JSON branch instead of failing here.
            if (StringUtils.contains(response.headers().get("Content-Type"), "text/html")) {

                // An HTML error page is passed on whole, together with the HTTP status, since it
                // has no JSON message to extract.
                throw new BarAppHtmlException(response.errorBody().string(), response.code());
            } else {
                try {
                    // A JSON body yields the server's message under the poruka key. The
                    // BarAppWebServerException thrown here is not caught by the catch below.
                    JSONObject errJsObj = new JSONObject(response.errorBody().string());
                    String errorMessage = errJsObj.getString(ERROR_TAG);
                    throw new BarAppWebServerException(errorMessage);
                } catch (JSONException e) {
                    // Reached when the body is not valid JSON or lacks the poruka key, because
                    // getString throws JSONException for a missing key. The HTTP code is appended
                    // to the parser message; for example, a 500 with a plain-text body gives
                    // "<parser message> - 500".
                    throw new SQLException(e.getMessage() + " - " + response.code());
                }
            }
        }
    }

    // Sends a fixed echo message and throws unless the reply is both successful and correct. HTTP
    // failures are raised first by checkWebServiceResponseError; then a status other than DA, then
    // an altered echo, raise BarAppPingException.
    public void pingErpService() throws IOException, SQLException, BarAppException {

        Map<String, String> pingDataMap = new HashMap<>();
        pingDataMap.put("message", PING_MESSAGE);

        Response<PingRestResource> response = getLLErpBarAppApi().ping(pingDataMap)
                .execute();

        checkWebServiceResponseError(response);

        //check whether there is a status message and whether an echo message has been returned
        if (!response.body().getStatus().equals(PING_STATUS)) {
            // The server's own message is used as the error text when the status is not DA, since
            // the echo is then not meaningful.
            throw new BarAppPingException(response.body().getMessage());
        } else if (!response.body().getMessage().equals(PING_MESSAGE)) {
            // The status was DA but the text came back altered, which with this payload points to
            // a character encoding mismatch between device and server.
            throw new BarAppPingException("Echo failed, encoding error!");
        }
    }

    // Fire-and-forget logging: the response is neither checked nor returned, and any exception is
    // only written to the debug log. A failed log can therefore never interrupt the caller.
    public void serverLog(String appVersion, String activity, String message) {

        Map<String, String> logDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );

        // Activity and message are added after the base map so they travel alongside the device,
        // source, user and version keys.
        logDataMap.put("apk_aktivnost", activity);
        logDataMap.put("apk_poruka", message);

        try {
            getLLErpBarAppApi().log(logDataMap).execute();
        } catch (Exception e) {
            Log.d(this.getClass().getName(), "Gre\u0161ka pri slanju log-a");
        }
    }

    // Streams article chunks for the given total, which should come from applying the
    // fetchArticlesCount function with the same arguments. That function also sets the transaction
    // id these chunks send. A non-empty lastArticleSyncDate turns the request into an incremental
    // one by adding vrijeme_od and the last sync user.
    public Observable<? extends IfcSyncRestResource<ArticleDb>> fetchArticles(

            Integer resultSetTotalCount,
            List<SimpleCostCenter> selectedCostCenters,
            String lastArticleSyncDate,
            String lastSyncUser,
            String appVersion

    ) {

        // Builds total / chunkSize + 1 range requests and runs them on as many parallel HTTP
        // threads as the settings allow. For a total of 4500 with chunk 2000 that is ranges
        // 1–2000, 2001–4000 and 4001–6000; a total of 0 still makes one request. Chunks may arrive
        // out of range order. sequentialDelayError holds a failed request's error until the other
        // rails finish, then the error-body check ends the stream. The total must not be null,
        // since it is unboxed for the division.
        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                numPerChunkArticles,
                ((queryDataMap, llErpBarAppApi) -> {

                    // The cost-center selection is serialized separately for each chunk, because
                    // every chunk gets its own new query map.
                    queryDataMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
                    // Read when the chunk runs on its worker thread, not when fetchArticles is
                    // called, so it picks up the id of the most recent count call.
                    queryDataMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    // isEmpty treats both null and "" as a full, not incremental, sync.
                    if (!StringUtils.isEmpty(lastArticleSyncDate)) {

                        queryDataMap.put(FROM_TIME_VARIABLE_NAME, lastArticleSyncDate);
                        queryDataMap.put(LAST_SYNC_USER_VARIABLE, lastSyncUser);
                    }

                    return llErpBarAppApi.getArticles(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    // Streams stock quantities in article-sized chunks for the selected cost centers, reusing the
    // transaction id left by the last article or partner count.
    public Observable<? extends IfcSyncRestResource<ArticleStockQuantityDb>>

    fetchArticlesStockQuantities(

            Integer resultSetTotalCount,
            List<SimpleCostCenter> selectedCostCenters,
            String appVersion

    ) {

        // Uses numPerChunkArticles like fetchArticles, so setNumPerChunkArticles affects both.
        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                numPerChunkArticles,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
                    queryDataMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getArticleStockQuantities(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections());

    }

    // Streams scale article data for the selected cost centers in chunks of 1000, sending the
    // current transaction id.
    public Observable<? extends IfcSyncRestResource<ArticleForScaleDb>>

    fetchArticlesForScale(

            Integer resultSetTotalCount,
            List<SimpleCostCenter> selectedCostCenters,
            String appVersion

    ) {

        // Fixed chunk size; setNumPerChunkArticles does not apply here even though the transaction
        // id is shared with articles.
        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
                    queryDataMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getArticlesForScale(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    // Full, non-incremental chunk streams of cost centers, users, parameters and document types;
    // each sends only the base keys, the range and the app version.
    public Observable<? extends IfcSyncRestResource<CostCenterDb>> fetchCostCenters(

            Integer resultSetTotalCount,
            String appVersion

    ) {

        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getCostCenters(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    public Observable<? extends IfcSyncRestResource<UserDb>> fetchUsers(

            Integer resultSetTotalCount,
            String appVersion

    ) {

        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getUsers(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    public Observable<? extends IfcSyncRestResource<ParameterDb>> fetchParameters(
            Integer resultSetTotalCount,
            String appVersion
    ) {
        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getParameters(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );
    }

    public Observable<? extends IfcSyncRestResource<DocumentTypeDb>>

    fetchDocumentTypes(

            Integer resultSetTotalCount,
            String appVersion

    ) {

        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getDocumentTypes(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    // Streams partners in chunks of 1000. Like articles, a non-empty lastPartnersSyncDate adds the
    // incremental keys, and each chunk sends the transaction id current when it runs.
    public Observable<? extends IfcSyncRestResource<PartnerDb>> fetchPartners(

            Integer resultSetTotalCount,
            String lastPartnersSyncDate,
            String lastSyncUser,
            String appVersion
    ) {

        return getChunkedWebServiceObservable(

                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    // This is null unless a count function that sets the id has been applied
                    // earlier on this instance.
                    queryDataMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    if (!StringUtils.isEmpty(lastPartnersSyncDate)) {

                        queryDataMap.put(FROM_TIME_VARIABLE_NAME, lastPartnersSyncDate);
                        queryDataMap.put(LAST_SYNC_USER_VARIABLE, lastSyncUser);
                    }

                    return llErpBarAppApi.getPartners(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    // Full chunk stream of transport item types with only the base keys and app version.
    public Observable<? extends IfcSyncRestResource<TransportItemTypeDb>> fetchTransportItemTypes(

            Integer resultSetTotalCount,
            String appVersion

    ) {

        return getChunkedWebServiceObservable(
                resultSetTotalCount,
                NUM_PER_CHUNK,
                ((queryDataMap, llErpBarAppApi) -> {

                    queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

                    return llErpBarAppApi.getTransportItemTypes(queryDataMap).execute();
                }),
                settings.getWebServiceParallelConnections()
        );

    }

    // Returns a deferred function; nothing is sent until it is applied, and its argument is
    // ignored. Each application runs one request through the same fetch lambda shape as the chunk
    // pipeline and returns the total record count the server reports. That total feeds the
    // matching fetch method.
    private <T> Function<Void, Integer> fetchResourceCount(
            BiFunction<Map<String, String>,
                    LLErpBarAppApi,
                    Response<? extends IfcSyncRestResource<T>>> fetchWebServiceChunkFunction
    ) {

        return (empty) -> {

            // Range 0 to 0 is sent, so the request asks for the count without a page of records;
            // unlike chunks, it runs on the thread that applies the function.
            Response response = fetchWebServiceChunkFunction.apply(
                    getSyncDataMap(
                            String.valueOf(settings.getErpId()),
                            settings.getWebServiceSourceOfData(),
                            getLoggedInUser(),
                            null,
                            0,
                            0),
                    getLLErpBarAppApi()
            );

            checkWebServiceResponseError(response);

            // The body is read without a null check after a successful status, so a successful
            // response without a body fails with a NullPointerException here.
            IfcSyncRestResource webServiceGetResponse = (IfcSyncRestResource) response.body();

            return webServiceGetResponse.getResultSetTotalCount();
        };

    }

    // Count requests for users and cost centers, sending only the base keys and app version,
    // matching fetchUsers and fetchCostCenters.
    public Function<Void, Integer> fetchUsersCount(String appVersion) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
            return llErpBarAppApi.getUsers(queryDataMapMap).execute();
        });
    }

    public Function<Void, Integer> fetchCostCentersCount(String appVersion) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
            return llErpBarAppApi.getCostCenters(queryDataMapMap).execute();
        });
    }

    // Counts articles for the same selection and incremental keys that fetchArticles sends.
    // Applying it also starts a new transaction, so it must be applied before the article chunks
    // and before any stock or scale requests meant to share the id.
    public Function<Void, Integer>

    fetchArticlesCount(

            List<SimpleCostCenter> selectedCostCenters,
            String lastArticleSyncDate,
            String lastSyncUser,
            String appVersion

    ) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {

            // A fresh id on every application, even if one already exists. Applying this twice
            // between chunk fetches would give later chunks a different id than earlier ones.
            articleTransactionId = new SimpleDateFormat(TRANSACTION_ID_FORMAT).format(new Date());

            queryDataMapMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
            queryDataMapMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

            if (!StringUtils.isEmpty(lastArticleSyncDate)) {

                queryDataMapMap.put(LAST_SYNC_USER_VARIABLE, lastSyncUser);
                queryDataMapMap.put(FROM_TIME_VARIABLE_NAME, lastArticleSyncDate);
            }

            return llErpBarAppApi.getArticles(queryDataMapMap).execute();
        });
    }

    // Counts stock quantities for the selected cost centers without creating a transaction id. It
    // reuses whatever the article or partner count last stored, so it should run after
    // fetchArticlesCount.
    public Function<Void, Integer>

    fetchArticleStockQuantitiesCount(

            List<SimpleCostCenter> selectedCostCenters,
            String appVersion

    ) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {

            queryDataMapMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
            queryDataMapMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

            return llErpBarAppApi.getArticleStockQuantities(queryDataMapMap).execute();
        });
    }

    // Counts scale articles, reusing the existing transaction id in the same way as the stock
    // count.
    public Function<Void, Integer>

    fetchArticlesForScaleCount(

            List<SimpleCostCenter> selectedCostCenters,
            String appVersion

    ) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {

            queryDataMapMap.put(PS_MT_LIST_VARIABLE_NAME, new Gson().toJson(selectedCostCenters));
            queryDataMapMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

            return llErpBarAppApi.getArticlesForScale(queryDataMapMap).execute();
        });
    }

    // Count requests for parameters and document types, matching their full-sync fetch methods.
    public Function<Void, Integer>
    fetchParametersCount(String appVersion) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
            return llErpBarAppApi.getParameters(queryDataMapMap).execute();
        });

    }

    public Function<Void, Integer>
    fetchDocumentTypesCount(String appVersion) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
            return llErpBarAppApi.getDocumentTypes(queryDataMapMap).execute();
        });
    }

    // Counts partners, with incremental keys when lastPartnersSyncDate is not empty, matching
    // fetchPartners.
    public Function<Void, Integer> fetchPartnersCount(

            String lastPartnersSyncDate,
            String lastSyncUser,
            String appVersion

    ) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {

            // Creates an id only if none exists, so partners keep the article transaction when
            // articles were counted first. If partners are counted first, a later article count
            // replaces the id.
            if (articleTransactionId == null) {

                articleTransactionId = new SimpleDateFormat(TRANSACTION_ID_FORMAT).format(new Date());
            }

            queryDataMapMap.put(TRANSACTION_ID_VARIABLE_NAME, articleTransactionId);
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

            if (!StringUtils.isEmpty(lastPartnersSyncDate)) {

                queryDataMapMap.put(FROM_TIME_VARIABLE_NAME, lastPartnersSyncDate);
                queryDataMapMap.put(LAST_SYNC_USER_VARIABLE, lastSyncUser);
            }

            return llErpBarAppApi.getPartners(queryDataMapMap).execute();
        });
    }

    // Count request for transport item types, matching fetchTransportItemTypes.
    public Function<Void, Integer>
    fetchTransportItemTypesCount(String appVersion) {

        return fetchResourceCount((queryDataMapMap, llErpBarAppApi) -> {
            queryDataMapMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
            return llErpBarAppApi.getTransportItemTypes(queryDataMapMap).execute();
        });

    }

    // Base keys plus the record range od–do, both inclusive as the chunk pipeline computes them.
    // Every caller passes null for vrijemeOd, so the formatted time key is never added here;
    // incremental fetches add vrijeme_od themselves from a string.
    private Map<String, String> getSyncDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            Date vrijemeOd,
            int od,
            int doo

    ) {

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        // appVersion is passed as null so the base map omits it; the fetch lambdas put apk_verzija
        // afterwards.
        Map<String, String> syncDataMap = getDataMap(idUredjaja, appName, korisnik, null);

        if (vrijemeOd != null) {
            syncDataMap.put("vrijeme_od", sdf.format(vrijemeOd));
        }

        // Count requests send 0 and 0. Chunk k of size n sends n*(k-1)+1 and n*k, for example 2001
        // and 4000 for the second chunk of 2000.
        syncDataMap.put("od", String.valueOf(od));
        syncDataMap.put("do", String.valueOf(doo));

        return syncDataMap;
    }

    // Base map plus optional ps and mt keys; each null argument is simply omitted.
    private Map<String, String> getDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            String appVersion

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        return dataMap;
    }

    // Common base for most maps: device id, data source, user and app version, each only when not
    // null. A new HashMap is returned on each call, so callers may add keys freely.
    private Map<String, String> getDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion

    ) {

        Map<String, String> dataMap = new HashMap<>();

        if (idUredjaja != null) {
            dataMap.put("id_uredjaja", idUredjaja);
        }

        if (appName != null) {
            dataMap.put("app_name", appName);
        }

        if (korisnik != null) {
            dataMap.put("korisnik", korisnik);
        }

        if (appVersion != null) {
            dataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
        }

        return dataMap;
    }

    // Builds the same keys as the six-argument overload itself rather than delegating. request is
    // the exception: it is sent only when it equals CHECK_ONLY, so fetchUploadListActions cannot
    // forward any other request value.
    private Map<String, String> getDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            String appVersion,
            String request

    ) {

        Map<String, String> dataMap = new HashMap<>();

        if (idUredjaja != null) {
            dataMap.put("id_uredjaja", idUredjaja);
        }

        if (appName != null) {
            dataMap.put("app_name", appName);
        }

        if (korisnik != null) {
            dataMap.put("korisnik", korisnik);
        }

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        if (appVersion != null) {
            dataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);
        }

        if (request != null) {

            if (request.equals(CHECK_ONLY)) {
                dataMap.put("request", request);
            }
        }

        return dataMap;

    }

    // Adds the action code and request, but only a non-empty request is sent; an empty string
    // counts as absent here, unlike the null-only checks elsewhere.
    private Map<String, String> getComparedDocumentsQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            Integer sifraAkcije,
            String request

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", String.valueOf(sifraAkcije));
        }

        if (!StringUtils.isEmpty(request)) {
            dataMap.put("request", request);
        }

        return dataMap;
    }

    // Single-article lookup map: base, ps, mt and the scanned EAN when present. The update methods
    // also start from it and add their own change keys.
    private Map<String, String> getSingleArticleQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            String appVersion,
            String ean

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, ps, mt, appVersion);

        if (ean != null) {
            dataMap.put("ean", ean);
        }

        return dataMap;
    }

    // Asks the single-article endpoint for quantities of one local list. The fixed LISTA condition
    // is what separates it from an EAN lookup, since it carries no ean key.
    private Map<String, String> getUpdatedListArticleQuantitiesQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            Integer localIdRtZag,
            String appVersion

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        if (localIdRtZag != null) {
            dataMap.put("local_id_rt_zag", String.valueOf(localIdRtZag));
        }

        dataMap.put("dodatni_uvjet", LISTA_ADDITIONAL_CONDITION);

        return dataMap;
    }

    // Traffic lookup map for one article code. tipPrometa must not be null, because equals is
    // called on it directly.
    private Map<String, String> getArticleTrafficQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            String appVersion,
            String identSifra,
            String tipPrometa

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, ps, mt, appVersion);

        if (identSifra != null) {
            dataMap.put("ident_sifra", identSifra);
        }

        // Any other type, including an empty string, just omits tip_prometa; no error is raised on
        // the device side.
        if (tipPrometa.equals(TRAFFIC_TYPE_DN) ||
                tipPrometa.equals(TRAFFIC_TYPE_TJ) ||
                tipPrometa.equals(TRAFFIC_TYPE_ATR)) {

            dataMap.put("tip_prometa", tipPrometa);
        }

        return dataMap;

    }

    // Generic request map: each optional code or id is added only when not null, and Integer
    // values are sent as their decimal strings.
    private Map<String, String> getRequestQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String ps,
            String mt,
            String appVersion,
            Integer sifraAkcije,
            String sifraPartnera,
            String sifraLokacije,
            String sifraVrste,
            Integer idDokumenta,
            String sifraUpita

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, ps, mt, appVersion);

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", String.valueOf(sifraAkcije));
        }

        if (sifraPartnera != null) {
            dataMap.put("sif_partnera", sifraPartnera);
        }

        if (sifraLokacije != null) {
            dataMap.put("sif_lokacije", sifraLokacije);
        }

        if (sifraVrste != null) {
            dataMap.put("sif_vrste", sifraVrste);
        }

        if (idDokumenta != null) {
            dataMap.put("id_dokumenta", String.valueOf(idDokumenta));
        }

        if (sifraUpita != null) {
            dataMap.put("sifra_upita", sifraUpita);
        }

        return dataMap;
    }

    // Attribute lookup map with optional action, article code, query code and additional
    // condition; all arrive as strings and are passed through unchanged.
    private Map<String, String> getArticleAttributesQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            String sifraAkcije,
            String identSifra,
            String sifraUpita,
            String dodatniUvjet

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", sifraAkcije);
        }

        if (identSifra != null) {
            dataMap.put("ident_sifra", identSifra);
        }

        if (sifraUpita != null) {
            dataMap.put("sifra_upita", sifraUpita);
        }

        if (dodatniUvjet != null) {
            dataMap.put("dodatni_uvjet", dodatniUvjet);
        }

        return dataMap;
    }

    // Update map for attribute changes. The whole changed list travels as one JSON string under
    // vrijednost, not as separate keys.
    private Map<String, String> getUpdateArticleAttributesQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            String sifraAkcije,
            List<ArticleAttributeUpdatedRestResource> updatedArticleAttributesList,
            String tipPromjene,
            String dodatniUvjet

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", sifraAkcije);
        }

        if (updatedArticleAttributesList != null) {

            // A null list leaves vrijednost out; an empty list is sent as the JSON text "[]".
            dataMap.put("vrijednost", new Gson().toJson(updatedArticleAttributesList));
        }

        if (tipPromjene != null) {
            dataMap.put("tip_promjene", tipPromjene);
        }

        if (dodatniUvjet != null) {
            dataMap.put("dodatni_uvjet", dodatniUvjet);
        }

        return dataMap;
    }

    // Print blob map. Unlike the seven-argument getDataMap, any non-null request value is
    // forwarded as is.
    private Map<String, String> getDocumentBlobQueryDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            Integer localIdRtZag,
            String request

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (localIdRtZag != null) {
            dataMap.put("local_id_rt_zag", String.valueOf(localIdRtZag));
        }

        if (request != null) {
            dataMap.put("request", request);
        }

        return dataMap;
    }

    // Builds the keys for changing a document's partner email: both the local and the server
    // header ids, ps/mt, partner, location and action, each only when not null.
    private Map<String, String> getChangePartnerEmailForDocumentDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            Integer localIdRtZag,
            Integer id_rt_zag,
            String ps,
            String mt,
            String sifraPartnera,
            String sifraLokacije, String sifraAkcije

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (localIdRtZag != null) {
            dataMap.put("local_id_rt_zag", String.valueOf(localIdRtZag));
        }

        if (id_rt_zag != null) {
            dataMap.put("id_rt_zag", String.valueOf(id_rt_zag));
        }

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        if (sifraPartnera != null) {
            dataMap.put("sif_partnera", sifraPartnera);
        }

        if (sifraLokacije != null) {
            dataMap.put("sif_lokacije", sifraLokacije);
        }

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", sifraAkcije);
        }

        // Fixed change type; the email itself is added by changePartnerEmailForDocument after this
        // map is built.
        dataMap.put("tip_promjene", PARTNER_EMAIL_CHANGE_TYPE);

        return dataMap;

    }

    // Same optional keys as the email-change map; only the fixed tip_promjene value differs, and
    // that value alone distinguishes the two on the shared changeDocument endpoint.
    private Map<String, String> getCancelDocumentDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            Integer localIdRtZag,
            Integer id_rt_zag,
            String ps,
            String mt,
            String sifraPartnera,
            String sifraLokacije,
            String sifraAkcije

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (localIdRtZag != null) {
            dataMap.put("local_id_rt_zag", String.valueOf(localIdRtZag));
        }

        if (id_rt_zag != null) {
            dataMap.put("id_rt_zag", String.valueOf(id_rt_zag));
        }

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        if (sifraPartnera != null) {
            dataMap.put("sif_partnera", sifraPartnera);
        }

        if (sifraLokacije != null) {
            dataMap.put("sif_lokacije", sifraLokacije);
        }

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", sifraAkcije);
        }

        dataMap.put("tip_promjene", CANCEL_DOCUMENT_CHANGE_TYPE);

        return dataMap;

    }

    // Document check map used by both checkDocumentHead and checkDocument, so header-only and full
    // checks send identical query keys.
    private Map<String, String> getCheckDocumentDataMap(

            String idUredjaja,
            String appName,
            String korisnik,
            String appVersion,
            String ps,
            String mt,
            String sifraVrste,
            String sifraPartnera,
            String sifraLokacije,
            String sifraAkcije,
            Date datumDokumenta,
            String dodatniUvjet,
            String request

    ) {

        Map<String, String> dataMap = getDataMap(idUredjaja, appName, korisnik, appVersion);

        if (ps != null) {
            dataMap.put("ps", ps);
        }

        if (mt != null) {
            dataMap.put("mt", mt);
        }

        if (sifraVrste != null) {
            dataMap.put("sif_vrste", sifraVrste);
        }

        if (sifraPartnera != null) {
            dataMap.put("sif_partnera", sifraPartnera);
        }

        if (sifraLokacije != null) {
            dataMap.put("sif_lokacije", sifraLokacije);
        }

        if (sifraAkcije != null) {
            dataMap.put("sifra_akcije", sifraAkcije);
        }

        if (datumDokumenta != null) {
            // A new formatter is created per call with the default locale; the pattern has numbers
            // only, for example day 5 of month 3 gives "05.03." followed by the four-digit year.
            dataMap.put("dat_dok", new SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.getDefault()).format(datumDokumenta));
        }

        if (dodatniUvjet != null) {
            dataMap.put("dodatni_uvjet", dodatniUvjet);
        }

        if (request != null) {
            dataMap.put("request", request);
        }

        return dataMap;

    }

    // Posts the scan list as the body with action and request in the query, and returns the
    // comparison result. The body may be null even after a successful status.
    @SuppressWarnings("unused")
    public ComparedDocumentRestResource compareDocumentWithList(ScanListDataResource scanListDataResource, Integer sifraAkcije, String request, String appVersion) throws IOException, SQLException, BarAppException {

        Response<ComparedDocumentRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .postComparedDocuments(getComparedDocumentsQueryDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        appVersion,
                        sifraAkcije,
                        request
                ), scanListDataResource).execute();

        checkWebServiceResponseError(response);

        return response.body();

    }

    // Looks up one article by EAN for the given ps and mt; the body is returned without a null
    // check.
    public SingleArticleRestResource performSingleArticleSearch(String ps, String mt, String ean, String appVersion) throws IOException, SQLException, BarAppException {

        Response<SingleArticleRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getSingleArticle(getSingleArticleQueryDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        ps, mt,
                        appVersion,
                        ean)).execute();

        checkWebServiceResponseError(response);

        return response.body();
    }

    // Sends new package and gross masses for one article through the single-article update
    // endpoint. The EAN goes both as ean and as dodatni_uvjet. Both masses must be non-null
    // because toString is called on them.
    public MultiResponseRestResource

    updateSingleArticleMass(

            String ps,
            String mt,
            String ean,
            String sifraAkcije,
            String appVersion,
            String tipPromjene,
            Double novaMasaPakiranja,
            Double novaBruttoMasa

    ) throws BarAppException, SQLException, IOException {

        LLErpBarAppApi api = RetrofitInstance.getRetrofitInstance().create(LLErpBarAppApi.class);

        Map<String, String> updateDataMap = getSingleArticleQueryDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion,
                ean
        );

        // Replaces nothing from the base map; these keys are added after the lookup keys so the
        // update carries both.
        updateDataMap.put("sifra_akcije", sifraAkcije);
        updateDataMap.put("dodatni_uvjet", ean);
        updateDataMap.put("tip_promjene", tipPromjene);
        // Joined with a hyphen using Double's own text form, for example 1.5 and 2.25 give
        // "1.5-2.25".
        updateDataMap.put("vrijednost", novaMasaPakiranja.toString() + "-" + novaBruttoMasa.toString());

        Response<MultiResponseRestResource> response = api
                .updateSingleArticle(updateDataMap)
                .execute();

        checkWebServiceResponseError(response);

        return response.body();
    }

    // Like updateSingleArticleMass, but vrijednost carries the new codes as a JSON array of string
    // maps, for example [{"a":"b"}] for one single-entry map.
    public MultiResponseRestResource updateSingleArticleCode(

            String ps,
            String mt,
            String ean,
            String sifraAkcije,
            String appVersion,
            String tipPromjene,
            List<Map<String, String>> newCodes

    ) throws BarAppException, SQLException, IOException {

        LLErpBarAppApi api = RetrofitInstance.getRetrofitInstance().create(LLErpBarAppApi.class);

        Map<String, String> updateDataMap = getSingleArticleQueryDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion,
                ean
        );

        updateDataMap.put("sifra_akcije", sifraAkcije);
        updateDataMap.put("dodatni_uvjet", ean);
        updateDataMap.put("tip_promjene", tipPromjene);
        updateDataMap.put("vrijednost", new Gson().toJson(newCodes));

        Response<MultiResponseRestResource> response = api
                .updateSingleArticle(updateDataMap)
                .execute();

        checkWebServiceResponseError(response);

        return response.body();
    }

    // Returns current article quantities for a local scan list through the single-article
    // endpoint, using the LISTA map.
    public SingleArticleRestResource

    getUpdatedListArticleQuantities(

            String ps,
            String mt,
            Integer localIdRtZag,
            String appVersion

    ) throws IOException, SQLException, BarAppException {

        Response<SingleArticleRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getSingleArticle(getUpdatedListArticleQuantitiesQueryDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        ps,
                        mt,
                        localIdRtZag,
                        appVersion)).execute();

        checkWebServiceResponseError(response);

        return response.body();

    }

    // Fetches traffic data for one article code; an unsupported tipPrometa is silently dropped
    // from the request rather than rejected.
    public ArticleDataTrafficResource performArticleTrafficDataSearch(

            String ps,
            String mt,
            String identSifra,
            String tipPrometa,
            String appVersion)

            throws IOException, SQLException, BarAppException {

        Response<ArticleDataTrafficResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getArticleDataTraffic(getArticleTrafficQueryDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        ps, mt,
                        appVersion,
                        identSifra,
                        tipPrometa
                )).execute();

        checkWebServiceResponseError(response);

        return response.body();
    }

    // Uploads one or more scan lists and turns the per-list results into a single
    // BarAppUploadException when anything failed. A successful call returns normally, so callers
    // learn of partial failure only through the exception. If the body or its result list is null,
    // nothing is checked.
    public void performUploadList(ScanListDataResource scanListDataResource, Integer sifraAkcije,
                                  String appVersion) throws IOException, BarAppException, SQLException {
        // With exactly one list, messages are shown without a list-name prefix; otherwise each is
        // prefixed with "<name> - ".
        boolean singleUpload = scanListDataResource.getScanDataList().size() == 1;

        LLErpBarAppApi api = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class);

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );

        if (sifraAkcije != null) {
            queryDataMap.put("sifra_akcije", String.valueOf(sifraAkcije));
        }

        Response<ScanListUploadResponseResource> response = api.postListData(queryDataMap, scanListDataResource).execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getResult() != null) {
            // The exception object collects messages, success ids and list details during the
            // loop; when every list succeeds it is discarded without being thrown.
            BarAppUploadException barAppUploadException = new BarAppUploadException();
            Boolean allListsTransferedSuccessfuly = true;
            for (int i = 0; i < response.body().getResult().size(); i++) {
                String resultStatus;

                String listNumberLabel = response.body().getResult().get(i).getListName();
                String listName;

                if (singleUpload) listName = "";
                else listName = listNumberLabel + " - ";

                resultStatus = response.body().getResult().get(i).getStatus();

                // A non-empty server message marks the run as failed even when that list's status
                // is DA, so a success with a remark still produces the exception.
                if (!StringUtils.isEmpty(response.body().getResult().get(i).getMessage())) {
                    barAppUploadException.addToMessage(listName + response.body().getResult().get(i).getMessage());
                    allListsTransferedSuccessfuly = false;
                } else if (StringUtils.equals(resultStatus, "DA")) {
                    barAppUploadException.addToMessage(listName + AppDictionary.INFO_UPLOAD_SUCCESSFUL);
                }

                // Success and failure are decided by status alone, independent of the message
                // check above.
                if (StringUtils.equals(resultStatus, "DA")) {
                    barAppUploadException.addSuccessfulUploadListId(response.body().getResult().get(i).getId());
                    barAppUploadException.addUploadedListDetails(new UploadedListDetails(response.body().getResult().get(i).getId(),
                            response.body().getResult().get(i).getPs(), response.body().getResult().get(i).getMt()));
                } else {
                    // Only lists whose status is not DA enable the send-error button; a DA list
                    // that carried a message does not.
                    barAppUploadException.setShowSendErrorButton(true);
                    allListsTransferedSuccessfuly = false;
                }
                Log.d(this.getClass().getName(), response.body().getResult().get(i).getId() + "- " + response.body().getResult().get(i).getMessage() + " " + response.body().getResult().get(i).getStatus());

            }
            // An exception is thrown when at least one result carried a message or was not "DA".
            // A result that is not "DA" also sets the send-error button flag.
            if (!allListsTransferedSuccessfuly) {
                // Compares the number of DA results with the number of lists sent. For example,
                // with 3 lists all DA but one with a message, 3 equals 3 and the warning title is
                // used; with one list not DA, 2 differs from 3 and the error title is used.
                if (barAppUploadException.getSuccessfulUploadListIds().size() == scanListDataResource.getScanDataList().size())// if all lists are transfered and some are with error
                {
                    barAppUploadException.setTitle(AppDictionary.WARNING_LISTS_UPLOADING_LIST);
                } else {
                    barAppUploadException.setTitle(AppDictionary.ERROR_LISTS_UPLOADING_LIST);
                }
                throw barAppUploadException;
            }
        }
    }

    // Registers the device using only its uuid, name and app version; unlike other requests it
    // sends no device id, data source or user from settings.
    public RegistrationResource performDeviceRegistration(String deviceId, String deviceName, String appVersion) throws IOException, SQLException, BarAppException {

        LLErpBarAppApi api = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class);

        Map<String, String> queryDataMap = new HashMap<>();

        // Empty or null id and name are left out; the version is put even when null.
        if (StringUtils.isNotEmpty(deviceId)) {
            queryDataMap.put("uuid_uredjaja", deviceId);
        }

        if (StringUtils.isNotEmpty(deviceName)) {
            queryDataMap.put("apk_ime", deviceName);
        }

        queryDataMap.put(APP_VERSION_VARIABLE_NAME, appVersion);

        Response<RegistrationResource> response = api.registerDevice(queryDataMap).execute();

        checkWebServiceResponseError(response);

        return response.body();

    }

    // Lists the upload actions for ps and mt. The request value only reaches the server when it is
    // CHECK_ONLY, because this uses the seven-argument getDataMap.
    public List<UploadAction> fetchUploadListActions(String ps, String mt, String appVersion, String request) throws SQLException, IOException, BarAppException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion,
                request
        );

        Response<UploadActionsRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getUploadListActions(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        // Copies the server's actions into a new list, so the result is never null; a null body or
        // a zero count gives an empty list.
        List<UploadAction> list = new ArrayList<>();

        if (response.body() != null && response.body().getCount() != 0) {
            list.addAll(response.body().getUploadActions());
        }

        return list;
    }

    // Lists documents for an upload action, optionally filtered by a document number wrapped in an
    // AdditionalCondition and sent as JSON in dodatni_uvjet.
    public List<UploadDocument> fetchUploadListDocuments(String ps, String mt, String sifraAkcije, String documentNumber,
                                                         String appVersion) throws SQLException, IOException, BarAppException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );

        queryDataMap.put("sifra_akcije", sifraAkcije);

        if (!StringUtils.isEmpty(documentNumber)) {
            AdditionalCondition addCondition = new AdditionalCondition();
            addCondition.setListName(documentNumber);
            queryDataMap.put("dodatni_uvjet", new Gson().toJson(addCondition));
        }

        Response<UploadDocumentsRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getUploadListDocuments(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        // Returns the server's list itself on success, or a new empty list when the body is null
        // or the count is zero.
        if (response.body() != null && response.body().getCount() != 0) {

            return response.body().getUploadDocuments();
        }

        return new ArrayList<>();
    }

    // Fetches commission documents for the selected ids. It returns null, not an empty list, when
    // nothing comes back, so callers must check for null.
    public List<CommissionDocumentDb>
    fetchCommissionDocument(String ps, String mt, String sifraAkcije, List<String> selectedDocumentsIds, String appVersion) throws IOException, SQLException, BarAppException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );

        queryDataMap.put("sifra_akcije", sifraAkcije);
        // Exactly one id goes as a plain id_dokumenta. Zero or several ids take the JSON list
        // branch; an empty selection is sent as "[]".
        if (selectedDocumentsIds.size() == 1) {  //in case if there is only one document
            queryDataMap.put("id_dokumenta", selectedDocumentsIds.get(0).toString());
        } else { // in case if for number of documents, send as json object
            List<AdditionalCondition> listOfDocIds = new ArrayList<>();
            for (String docId : selectedDocumentsIds) {      // iterating through selected documents
                AdditionalCondition addCondition = new AdditionalCondition();
                addCondition.setDocumentId(docId.toString());
                listOfDocIds.add(addCondition);
            }
            queryDataMap.put("lista_dokumenata", new Gson().toJson(listOfDocIds));
        }
        Response<CommissionDocumentRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getCommissionDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getCommissionDocumentDbList() != null
                && !response.body().getCommissionDocumentDbList().isEmpty()) {
            return response.body().getCommissionDocumentDbList();
        } else return null;
    }

    // Like fetchCommissionDocument but calls the merged endpoint and always sends the ids as a
    // JSON list, even for a single id. Returns null when nothing comes back.
    public List<CommissionDocumentDb> fetchMergedCommissionDocument(String ps, String mt, String sifraAkcije, List<String> selectedDocumentsIds, String appVersion) throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );
        queryDataMap.put("sifra_akcije", sifraAkcije);

        List<AdditionalCondition> listOfDocIds = new ArrayList<>();
        for (String docId : selectedDocumentsIds) {      // iterating through selected documents
            AdditionalCondition addCondition = new AdditionalCondition();
            addCondition.setDocumentId(docId);
            listOfDocIds.add(addCondition);
        }
        queryDataMap.put("lista_dokumenata", new Gson().toJson(listOfDocIds));

        Response<CommissionDocumentRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getMergedCommissionDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getCommissionDocumentDbList() != null
                && !response.body().getCommissionDocumentDbList().isEmpty()) {
            return response.body().getCommissionDocumentDbList();
        } else return null;
    }

    // Lists the scan list heads available for download, or a new empty list when there are none.
    public List<SingleDownloadableListsResource> fetchDownloadableScanListHeads(String appVersion) throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        Response<DownloadableListsResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getDownloadableScanListHeads(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getDownloadedLists() != null && response.body().getDownloadedLists().size() != 0) {

            return response.body().getDownloadedLists();
        }

        return new ArrayList<>();

    }

    // Downloads one scan list by head id and returns only the first element of the reply, or null
    // when it is empty.
    public SingleScanListDataResource fetchDownloadableScanList(String listId, String appVersion) throws IOException, SQLException, BarAppException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        queryDataMap.put(ID_LIST_HEAD_VARIABLE_NAME, listId);

        Response<DownloadedListResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getDownloadableList(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getDownloadedList() != null && response.body().getDownloadedList().size() != 0) {
            return response.body().getDownloadedList().get(0);
        }

        return null;
    }

    // Changes a password for the given user rather than the logged-in one, since the user is
    // passed straight into the base map.
    public UserChangePasswordResponse performChangePassword(String user, String newPassword, String appVersion) throws IOException, SQLException, BarAppException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                user,
                appVersion
        );
        queryDataMap.put("nova_lozinka", newPassword);
        Response<ChangePasswordResponseResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .changePassword(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);
        if (response.body() != null) {
            // The count arrives as a string and must be exactly "1", with exactly one result; any
            // other combination returns null.
            if (response.body().getCount().equals("1")) {
                if (response.body().getResult().size() == 1) {
                    return response.body().getResult().get(0);
                }
            }
        }
        return null;


    }

    // Asks the server to check a document's original number through changeDocument, sending the
    // status as the value. It returns null when the body or its result is missing.
    public MultiResponseRestResource
    checkOrigNumForDocument(int documentId, String ps, String mt, String sifraAkcije, String status, String appVersion) throws BarAppException, SQLException, IOException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );
        queryDataMap.put("sifra_akcije", sifraAkcije);
        queryDataMap.put("id_dokumenta", "" + documentId);
        queryDataMap.put("tip_promjene", "KONTROLA_BR_ORIG_DOK"); //this is how API knows what to do
        queryDataMap.put("vrijednost", status);

        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .changeDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);
        if (response.body() != null && response.body().getResult() != null) {
            return response.body();
        } else return null;
    }

    // Same endpoint and keys as checkOrigNumForDocument, but with a different change type, and the
    // new original number as the value.
    public MultiResponseRestResource
    changeOrigNumForDocument(int documentId, String ps, String mt, String sifraAkcije, String changedOrigNum, String appVersion) throws BarAppException, SQLException, IOException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );
        queryDataMap.put("sifra_akcije", sifraAkcije);
        queryDataMap.put("id_dokumenta", "" + documentId);
        queryDataMap.put("tip_promjene", "BR_ORIG_DOK"); //this is how API knows what to do
        queryDataMap.put("vrijednost", changedOrigNum);

        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .changeDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);
        if (response.body() != null && response.body().getResult() != null) {
            return response.body();
        } else return null;
    }


    // Asks the server to delete a list by local header id, also sending the server document id and
    // action code. It reports failure only by exception; the body is ignored.
    public void sendDeleteDocumentRequest(int documentId, String ps, String mt, String sifraAkcije
            , int localIdRtZag, String appVersion)
            throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );
        queryDataMap.put("sifra_akcije", sifraAkcije);
        queryDataMap.put("id_dokumenta", "" + documentId);
        queryDataMap.put("local_id_rt_zag", "" + localIdRtZag);

        Response response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .deleteList(queryDataMap)
                .execute();


        checkWebServiceResponseError(response);

    }

    // Deletes by local list id only, through the same deleteList endpoint as
    // sendDeleteDocumentRequest but without document id or action code.
    public void sendDeleteListRequest(int localIdRtZag, String ps, String mt, String appVersion)
            throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                ps,
                mt,
                appVersion
        );

        queryDataMap.put("local_id_rt_zag", "" + localIdRtZag);

        Response response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .deleteList(queryDataMap)
                .execute();


        checkWebServiceResponseError(response);

    }

    // Generic query through getRequest with any combination of partner, location, type, document
    // and query codes; returns the body or null.
    public RequestRestResource
    getRequest(

            String ps,
            String mt,
            String appVersion,
            Integer sifraAkcije,
            String sifraPartnera,
            String sifraLokacije,
            String sifraVrste,
            Integer idDokumenta,
            String sifraUpita) throws IOException, SQLException, BarAppException {

        Response<RequestRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getRequest(getRequestQueryDataMap(

                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        ps,
                        mt,
                        appVersion,
                        sifraAkcije,
                        sifraPartnera,
                        sifraLokacije,
                        sifraVrste,
                        idDokumenta,
                        sifraUpita
                )).execute();

        checkWebServiceResponseError(response);

        if (response.body() != null
        ) {

            return response.body();
        }

        return null;
    }

    // Reads article attributes for the given action, code, query and condition; returns the body
    // or null.
    public ArticleAttributesRequestRestResource
    getArticleAttributesRequest(

            String appVersion,
            String sifraAkcije,
            String identSifra,
            String sifraUpita,
            String dodatniUvjet

    ) throws IOException, SQLException, BarAppException {

        Response<ArticleAttributesRequestRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getArticleAttributes(getArticleAttributesQueryDataMap(

                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        appVersion,
                        sifraAkcije,
                        identSifra,
                        sifraUpita,
                        dodatniUvjet
                )).execute();

        checkWebServiceResponseError(response);

        if (response.body() != null
        ) {

            return response.body();
        }

        return null;
    }

    // Sends a list of changed attributes, as JSON, through the single-article update endpoint and
    // returns its multi-result body unchanged.
    public MultiResponseRestResource

    commitArticleAttributeChanges(

            List<ArticleAttributeUpdatedRestResource> updatedArticleAttributesList,
            String appVersion,
            String sifraAkcije,
            String tipPromjene,
            String dodatniUvjet

    ) throws BarAppException, SQLException, IOException {

        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .updateSingleArticle(getUpdateArticleAttributesQueryDataMap(

                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        appVersion,
                        sifraAkcije,
                        updatedArticleAttributesList,
                        tipPromjene,
                        dodatniUvjet

                )).execute();

        checkWebServiceResponseError(response);

        return response.body();

    }

    // Fetches printable blobs for a local list. A null body returns null, while a body with no
    // blobs throws BarAppPrintEmptyBlobException carrying the server's message. Callers therefore
    // see both outcomes.
    public List<SingleDocumentBlobRestResource> getDocumentBlob(Integer localIdRtZag, String appVersion, String request) throws IOException, SQLException, BarAppException {
        Response<DocumentBlobsRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getDocumentBlob(getDocumentBlobQueryDataMap(
                        String.valueOf(settings.getErpId()),
                        settings.getWebServiceSourceOfData(),
                        getLoggedInUser(),
                        appVersion,
                        localIdRtZag,
                        request
                ))
                .execute();


        checkWebServiceResponseError(response);

        if (response.body() == null) {

            return null;
        }

        if (response.body().getSingleDocumentBlobRestResources() == null ||
                response.body().getSingleDocumentBlobRestResources().size() == 0) {

            throw new BarAppPrintEmptyBlobException(response.body().getPoruka());
        }

        return response.body().getSingleDocumentBlobRestResources();

    }

    // Lists printable document definitions, returning a new empty list when none come back.
    public List<SinglePrintableDocumentRestResource> fetchPrintableDocuments(String appVersion) throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        Response<PrintableDocumentsRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getPrintableDocuments(queryDataMap).execute();

        checkWebServiceResponseError(response);

        if (response.body() != null
                && response.body().getPrintableDocumentRestResourceList() != null
                && response.body().getPrintableDocumentRestResourceList().size() != 0) {

            return response.body().getPrintableDocumentRestResourceList();
        }

        return new ArrayList<>();

    }

    // Fetches the items linking a starting and a final app document; the int ids are sent as
    // decimal strings and only the first returned item set is used.
    public SingleDocumentItemsRestResource fetchDocumentItems(int idDokument,
                                                              int idAppPolazniDokument, int idAppZavrsniDokument,
                                                              String osnovniDokument, String appVersion) throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );

        queryDataMap.put(ID_LIST_HEAD_VARIABLE_NAME, "" + idDokument);
        queryDataMap.put("id_app_polazni_dokument", "" + idAppPolazniDokument);
        queryDataMap.put("id_app_zavrsni_dokument", "" + idAppZavrsniDokument);
        // osnovni_dokument is put even when null.
        queryDataMap.put("osnovni_dokument", osnovniDokument);

        Response<DocumentItemsRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getDocumentItems(queryDataMap).execute();

        checkWebServiceResponseError(response);

        if (response.body() != null
                && response.body().getSingleDocumentItemsRestResources() != null
                && response.body().getSingleDocumentItemsRestResources().size() != 0) {
            return response.body().getSingleDocumentItemsRestResources().get(0);
        }

        return null;
    }

    // Changes the recipient email on one document. The email is wrapped in a one-element JSON list
    // of AdditionalCondition under vrijednost. Returns null when the body or result is missing.
    public MultiResponseRestResource changePartnerEmailForDocument(Integer documentLocalId, Integer documentServerId,
                                                                   String ps, String mt, String sifraPartnera, String sifraLokacije, String email, String sifraAkcije,
                                                                   String appVersion) throws IOException, SQLException, BarAppException {
        Map<String, String> queryDataMap = getChangePartnerEmailForDocumentDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion,
                documentLocalId,
                documentServerId,
                ps,
                mt,
                sifraPartnera,
                sifraLokacije,
                sifraAkcije
        );

        List<AdditionalCondition> listWithEmail = new ArrayList<>();
        AdditionalCondition addCondition = new AdditionalCondition();
        addCondition.setToEmail(email);
        listWithEmail.add(addCondition);
        queryDataMap.put("vrijednost", new Gson().toJson(listWithEmail));

        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .changeDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getResult() != null) {
            return response.body();
        } else return null;
    }

    // Cancels a document through changeDocument with the cancel change type; returns null when the
    // body or result is missing.
    public MultiResponseRestResource cancelDocument(Integer documentLocalId, Integer documentServerId,
                                                    String ps, String mt, String sifraPartnera, String sifraLokacije,
                                                    String sifraAkcije, String appVersion) throws IOException, SQLException, BarAppException {

        Map<String, String> queryDataMap = getCancelDocumentDataMap(

                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion,
                documentLocalId,
                documentServerId,
                ps,
                mt,
                sifraPartnera,
                sifraLokacije,
                sifraAkcije
        );


        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .changeDocument(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getResult() != null) {
            return response.body();
        } else return null;
    }

    // Checks a document header without items. It returns the first result's message when that
    // message is non-empty; otherwise it returns null. A null return is the only sign the check
    // raised nothing.
    public String checkDocumentHead(

            String ps, String mt,
            String sifraVrste,
            String sifraPartnera,
            String sifraLokacije,
            String sifraAkcije,
            Date datumDokumenta,
            String appVersion,
            String dodatniUvjet,
            String request

    ) throws IOException, SQLException, BarAppException {
        Map<String, String> queryDataMap = getCheckDocumentDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion,
                ps,
                mt,
                sifraVrste,
                sifraPartnera,
                sifraLokacije,
                sifraAkcije,
                datumDokumenta,
                dodatniUvjet,
                request
        );

        Response<CheckDocumentRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .checkDocumentHead(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        // isEmpty already covers null, so the separate null test on the message does not change
        // the outcome.
        if (response.body() != null
                && response.body().getResult() != null
                && response.body().getResult().size() != 0
                && response.body().getResult().get(0).getPoruka() != null
                && !StringUtils.isEmpty(response.body().getResult().get(0).getPoruka())) {
            return response.body().getResult().get(0).getPoruka();
        } else return null;
    }

    // Same check as checkDocumentHead, but the scan list is posted as the body so the server can
    // check items too; the same message-or-null rule applies.
    public String checkDocument(

            ScanListDataResource scanListDataResource,
            String ps, String mt,
            String sifraVrste,
            String sifraPartnera,
            String sifraLokacije,
            String sifraAkcije,
            Date datumDokumenta,
            String appVersion,
            String dodatniUvjet,
            String request

    ) throws IOException, SQLException, BarAppException {

        Map<String, String> queryDataMap = getCheckDocumentDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion,
                ps,
                mt,
                sifraVrste,
                sifraPartnera,
                sifraLokacije,
                sifraAkcije,
                datumDokumenta,
                dodatniUvjet,
                request
        );

        Response<CheckDocumentRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .checkDocument(queryDataMap, scanListDataResource)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null
                && response.body().getResult() != null
                && response.body().getResult().size() != 0
                && response.body().getResult().get(0).getPoruka() != null
                && !StringUtils.isEmpty(response.body().getResult().get(0).getPoruka())) {
            return response.body().getResult().get(0).getPoruka();
        } else return null;
    }

    // Fetches survey heads for all ps/mt pairs, sending the ids already on the device when there
    // are any. It returns null, not an empty list, when nothing comes back.
    public List<SurveyHeadDb> fetchSurveys(String appVersion, List<Integer> surveysOnDevice) throws BarAppException, SQLException, IOException {
        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        // A fixed JSON literal with SVI for both mt and ps replaces the cost-center selection used
        // by the article fetches.
        queryDataMap.put(PS_MT_LIST_VARIABLE_NAME, "[{\"mt\":\"SVI\",\"ps\":\"SVI\"}]");


        // A null or empty list sends no lista_postojecih key; otherwise each id becomes one
        // AdditionalCondition in a JSON array.
        if (surveysOnDevice != null && !surveysOnDevice.isEmpty()) {
            List<AdditionalCondition> surveysList = new ArrayList<>();
            for (Integer surveyId : surveysOnDevice) {

                AdditionalCondition addCondition = new AdditionalCondition();
                addCondition.setId("" + surveyId);
                surveysList.add(addCondition);
            }
            queryDataMap.put("lista_postojecih", new Gson().toJson(surveysList));
        }

        Response<SurveyRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .getSurveys(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getSurveyHeadDbs() != null && !response.body().getSurveyHeadDbs().isEmpty()) {
            return response.body().getSurveyHeadDbs();
        } else return null;
    }

    // Deletes one survey by its head id; success or failure is reported only through
    // checkWebServiceResponseError.
    public void sendDeleteSurveyRequest(int idAnketeZag, String appVersion) throws IOException, SQLException, BarAppException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        queryDataMap.put("id_ankete_zag", "" + idAnketeZag);

        Response response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .deleteSurvey(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);
    }

    // Posts survey data with the fixed processing type; the body of a successful reply is ignored.
    public void performUploadSurveys
            (SurveysDataResource surveysDataResource, String appVersion) throws IOException, BarAppException, SQLException {
        LLErpBarAppApi api = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class);

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                appVersion
        );
        queryDataMap.put("tip_obrade", OBRADA_ANKETA_BAR_APP);

        Response response = api.postSurveysData(queryDataMap, surveysDataResource).execute();

        checkWebServiceResponseError(response);
    }

    // Checks availability for one scan list head, using the head's own ps and mt. Returns null
    // when the body or result is missing.
    public MultiResponseRestResource checkRegalAvailability(ScanListHeadDb scanList, String appVersion) throws IOException, SQLException, BarAppException {

        Map<String, String> queryDataMap = getDataMap(
                String.valueOf(settings.getErpId()),
                settings.getWebServiceSourceOfData(),
                getLoggedInUser(),
                scanList.getPs(),
                scanList.getMt(),
                appVersion
        );

        List<SimpleScanListHeadResource> resourceList = new ArrayList<>();
        // The head is converted with DATE_FORMAT and still wrapped in a one-element list, so
        // json_rt_zag is always a JSON array.
        SimpleScanListHeadResource singleResource = new SimpleScanListHeadResource(scanList, DATE_FORMAT);

        resourceList.add(singleResource);
        queryDataMap.put("json_rt_zag", new Gson().toJson(resourceList));

        Response<MultiResponseRestResource> response = RetrofitInstance
                .getRetrofitInstance()
                .create(LLErpBarAppApi.class)
                .checkRegalAvailability(queryDataMap)
                .execute();

        checkWebServiceResponseError(response);

        if (response.body() != null && response.body().getResult() != null) {
            return response.body();
        } else return null;
    }
}
