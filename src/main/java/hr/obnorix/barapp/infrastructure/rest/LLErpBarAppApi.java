/*
 * Declares the Retrofit endpoints of the ERP service. Every method returns a Call that the caller
 * still has to execute. All parameters travel in a query map, and only scan lists and survey data
 * are also sent as a request body. Paths are relative, so they resolve against the base URL the
 * Retrofit instance is built with. Maps marked encoded = true are sent as given, so their values
 * must already be percent-encoded; Retrofit encodes the others itself.
 */
package hr.obnorix.barapp.infrastructure.rest;

import hr.obnorix.barapp.infrastructure.rest.resources.ArticleAttributesRequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleDataTrafficResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticleStockQuantityRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticlesForScaleResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ArticlesRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ChangePasswordResponseResource;
import hr.obnorix.barapp.infrastructure.rest.resources.CheckDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.CommissionDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ComparedDocumentRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.CostCentersRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DocumentBlobsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DocumentItemsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DocumentTypeRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DownloadableListsResource;
import hr.obnorix.barapp.infrastructure.rest.resources.DownloadedListResource;
import hr.obnorix.barapp.infrastructure.rest.resources.MultiResponseRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ParameterRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.PartnersRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.PingRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.PrintableDocumentsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.RegistrationResource;
import hr.obnorix.barapp.infrastructure.rest.resources.RequestRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.ScanListUploadResponseResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleArticleRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SurveyRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.SurveysDataResource;
import hr.obnorix.barapp.infrastructure.rest.resources.TransportItemTypeRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UploadActionsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UploadDocumentsRestResource;
import hr.obnorix.barapp.infrastructure.rest.resources.UsersRestResource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface LLErpBarAppApi {
    @GET("ping")
    Call<PingRestResource> ping(@QueryMap(encoded = true) Map<String, String> data);
    /**
     * Query values here are encoded by Retrofit, unlike those for ping and changePassword around
     * it.
     */
    @GET("transportne_jedinice")
    Call<TransportItemTypeRestResource> getTransportItemTypes(@QueryMap Map<String, String> data);
    /**
     * Void response: only the HTTP status matters and any body is discarded. Parameters go in the
     * query even though this is a POST.
     */
    @POST("apk_log")
    Call<Void> log(@QueryMap Map<String, String> data);
    @POST("promjena_lozinke")
    Call<ChangePasswordResponseResource> changePassword(@QueryMap(encoded = true) Map<String, String> data);
    /**
     * Shares its path and body type with postComparedDocuments; the two differ only in the type
     * the reply is converted to.
     */
    @POST("liste_skeniranja")
    Call<ScanListUploadResponseResource> postListData(@QueryMap(encoded = true) Map<String, String> data,
                                                      @Body ScanListDataResource scanListDataResource);
    /**
     * The same path is declared again as getArticleAttributes, with a different response type and
     * the same pre-encoded query map.
     */
    @GET("upit")
    Call<RequestRestResource> getRequest(@QueryMap(encoded = true) Map<String, String> data);
    @POST("liste_skeniranja")
    Call<ComparedDocumentRestResource> postComparedDocuments(@QueryMap(encoded = true) Map<String, String> data,
                                                             @Body ScanListDataResource scanListItems);
    /**
     * As with the other Void calls, success can only be judged from the HTTP status.
     */
    @POST("lokalno_brisanje_liste")
    Call<Void> deleteList(@QueryMap(encoded = true) Map<String, String> data);
    @GET("dohvat_dokumenta")
    Call<CommissionDocumentRestResource> getCommissionDocument(@QueryMap Map<String, String> data);
    @GET("ankete")
    Call<SurveyRestResource> getSurveys(@QueryMap Map<String, String> data);
    /**
     * Survey answers go in the body, while the parameters stay in the pre-encoded query.
     */
    @POST("json_to_anketa")
    Call<Void> postSurveysData(@QueryMap(encoded = true) Map<String, String> data,
                               @Body SurveysDataResource surveysDataResource);
    @GET("lokalno_tiskanje_liste")
    Call<DocumentBlobsRestResource> getDocumentBlob(@QueryMap Map<String, String> data);
    @POST("lokalno_brisanje_ankete")
    Call<Void> deleteSurvey(@QueryMap(encoded = true) Map<String, String> data);
    /**
     * Values must be pre-encoded, as for getDocumentTypes, getUsers and getParameters.
     */
    @GET("lokacije")
    Call<CostCentersRestResource> getCostCenters(@QueryMap(encoded = true) Map<String, String> data);
    @GET("dohvat_jedne_liste")
    Call<DownloadedListResource> getDownloadableList(@QueryMap Map<String, String> data);
    @GET("dohvat_popisa_listi")
    Call<DownloadableListsResource> getDownloadableScanListHeads(@QueryMap Map<String, String> data);
    @GET("dohvat_listi_za_tiskanje")
    Call<PrintableDocumentsRestResource> getPrintableDocuments(@QueryMap Map<String, String> data);
    @GET("dohvat_listi_za_tiskanje_st")
    Call<DocumentItemsRestResource> getDocumentItems(@QueryMap Map<String, String> data);
    @GET("vrste_dok")
    Call<DocumentTypeRestResource> getDocumentTypes(@QueryMap(encoded = true) Map<String, String> data);
    @GET("artikli")
    Call<ArticlesRestResource> getArticles(@QueryMap Map<String, String> data);
    @GET("artikli_za_vagu")
    Call<ArticlesForScaleResource> getArticlesForScale(@QueryMap Map<String, String> data);
    /**
     * PUT with no body: the update travels entirely in the query map.
     */
    @PUT("azur_maticnih_podataka")
    Call<MultiResponseRestResource> updateSingleArticle(@QueryMap Map<String, String> data);
    /**
     * A POST with no body that returns the same resource type as getCommissionDocument.
     */
    @POST("spoj_dokumenata")
    Call<CommissionDocumentRestResource> getMergedCommissionDocument(@QueryMap Map<String, String> data);
    @POST("promjena_dokumenta")
    Call<MultiResponseRestResource> changeDocument(@QueryMap Map<String, String> data);
    @GET("jedan_artikl")
    Call<SingleArticleRestResource> getSingleArticle(@QueryMap Map<String, String> data);
    @GET("zalihe")
    Call<ArticleStockQuantityRestResource> getArticleStockQuantities(@QueryMap Map<String, String> data);
    @GET("upit")
    Call<ArticleAttributesRequestRestResource> getArticleAttributes(@QueryMap(encoded = true) Map<String, String> data);
    @GET("promet_artikla")
    Call<ArticleDataTrafficResource> getArticleDataTraffic(@QueryMap Map<String, String> data);
    @GET("korisnici")
    Call<UsersRestResource> getUsers(@QueryMap(encoded = true) Map<String, String> data);
    @GET("partneri")
    Call<PartnersRestResource> getPartners(@QueryMap Map<String, String> data);
    @GET("parametri")
    Call<ParameterRestResource> getParameters(@QueryMap(encoded = true) Map<String, String> data);
    @GET("upload_akcije")
    Call<UploadActionsRestResource> getUploadListActions(@QueryMap Map<String, String> data);
    @GET("upload_dokumenti")
    Call<UploadDocumentsRestResource> getUploadListDocuments(@QueryMap Map<String, String> data);
    /**
     * Returns the shared MultiResponseRestResource, as updateSingleArticle and changeDocument do.
     */
    @GET("kontrola_regala")
    Call<MultiResponseRestResource> checkRegalAvailability(@QueryMap Map<String, String> data);
    /**
     * The same path answers both GET and POST. This form sends no body and lets Retrofit encode
     * its query, while checkDocument below adds a scan list body and takes pre-encoded values.
     */
    @GET("kontrola_dokumenta")
    Call<CheckDocumentRestResource> checkDocumentHead(@QueryMap Map<String, String> data);
    @POST("kontrola_dokumenta")
    Call<CheckDocumentRestResource> checkDocument(@QueryMap(encoded = true) Map<String, String> data,
                                                  @Body ScanListDataResource scanListDataResource);
    /**
     * POST with no body; all registration data goes in the pre-encoded query map.
     */
    @POST("registracija_uredjaja")
    Call<RegistrationResource> registerDevice(@QueryMap(encoded = true) Map<String, String> data);
}
