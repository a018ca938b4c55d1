/*
 * Reads a fixed set of text resources into public static final String fields, one getString call
 * per field on whatever ML.ml() returns, each keyed by an R.string id. The JVM runs all 332
 * initializers once, top to bottom, the first time any field is read, and every later read returns
 * the stored String with no further lookup. No field reads another, so the only shared step is
 * that single pass. The grouping by prefix (ERROR_, INFO_, WARNING_, then labels and sync texts)
 * lives only in names and placement, not in any type.
 */
package hr.obnorix.barapp.utils;

import hr.obnorix.barapp.R;

/**
 * Final, with a private constructor and no instance members, so it can be neither subclassed nor
 * instantiated and is reached only through its static fields. Every initializer is a method call,
 * so none of the fields is a compile-time constant. Other classes therefore read them at run time
 * rather than having the text copied into their own code, and none of them can serve as a switch
 * case label or an annotation value.
 */
public final class AppDictionary {

    /**
     * Private and never called inside the class, so no AppDictionary object is ever created.
     * Reading a field never needs an instance, and no other class can make one.
     */
    private AppDictionary() {
    }

    /**
     * The first initializer, so the first ML.ml() call of the class's initialization pass happens
     * here. If this or any later initializer throws, the first field read fails with
     * ExceptionInInitializerError and every later read in the same process fails with
     * NoClassDefFoundError, and no field becomes usable. Example: reading INFO_PING_OK, further
     * down, still runs this line and every other initializer, all 332, before its value is handed
     * back.
     */
    public static final String ERROR_MAIN_ACTIVITY_GETTING_BUTTONS = ML.ml().getString(R.string.error_main_activity_getting_buttons);
    /**
     * ML.ml() is called again for each field rather than once and kept, so the class holds no
     * reference to the object it returns. Each line stands alone: removing or reordering one
     * changes no other field's value.
     */
    public static final String ERROR_MAIN_ACTIVITY_GETTING_SHOW_LISTS_PARAMETER = ML.ml().getString(R.string.error_main_activity_getting_show_lists_parameter);
    /**
     * Each value is whatever getString returns for the id during class initialization. There is no
     * null check, default text or retry. The stored reference never changes afterwards because the
     * field is final and nothing reassigns it.
     */
    public static final String ERROR_LISTS_GETTING_LIST = ML.ml().getString(R.string.error_lists_getting_list);
    /**
     * If getString, directly or through code it calls, reads an AppDictionary field on the same
     * thread while this pass is still running, the JVM neither waits nor restarts initialization.
     * It returns that field's current value, which is null for every field not yet assigned at
     * that point in the pass.
     */
    public static final String ERROR_LISTS_DELETING_LIST = ML.ml().getString(R.string.error_lists_deleting_list);
    /**
     * The constant name and the resource id are written separately and need not match word for
     * word; this field reads error_lists_deleting_lists_on_upload_info. To change the text a field
     * holds, edit the resource named in its initializer, not one guessed from the constant name.
     */
    public static final String ERROR_LISTS_DELETING_LIST_ON_UPLOAD_INFO = ML.ml().getString(R.string.error_lists_deleting_lists_on_upload_info);
    public static final String ERROR_LISTS_UPLOADING_LIST = ML.ml().getString(R.string.error_lists_uploading_list);
    public static final String ERROR_LISTS_UPDATING_QUANTITIES = ML.ml().getString(R.string.error_lists_updating_quantities);
    public static final String ERROR_LIST_GETTING_UPLOAD_ACTIONS = ML.ml().getString(R.string.error_list_getting_upload_actions);
    public static final String ERROR_LIST_GETTING_UPLOAD_DOCUMENTS = ML.ml().getString(R.string.error_list_getting_upload_documents);
    public static final String ERROR_LIST_GETTING_COMMENT = ML.ml().getString(R.string.error_list_getting_comment);
    public static final String ERROR_LIST_SAVING_COMMENT = ML.ml().getString(R.string.error_list_saving_comment);
    public static final String ERROR_LIST_CHECK_DOCUMENT = ML.ml().getString(R.string.error_list_check_document);
    public static final String ERROR_LIST_CHECKING_REGAL = ML.ml().getString(R.string.error_list_checking_regal);
    /**
     * PS and MT are kept as they stand in both the constant names and the resource ids. The six
     * ERROR_NEW_LIST_ fields on this and the next five lines each read a different id, so each can
     * carry its own text.
     */
    public static final String ERROR_NEW_LIST_GETTING_DEFAULT_PS = ML.ml().getString(R.string.error_new_list_getting_default_ps);
    public static final String ERROR_NEW_LIST_GETTING_DEFAULT_MT = ML.ml().getString(R.string.error_new_list_getting_default_mt);
    public static final String ERROR_NEW_LIST_GETTING_MT = ML.ml().getString(R.string.error_new_list_getting_mt);
    public static final String ERROR_NEW_LIST_GETTING_PS = ML.ml().getString(R.string.error_new_list_getting_ps);
    public static final String ERROR_NEW_LIST_GETTING_PS_MT = ML.ml().getString(R.string.error_new_list_getting_ps_mt);
    public static final String ERROR_NEW_LIST_CREATING_LIST = ML.ml().getString(R.string.error_new_list_creating_lists);
    public static final String ERROR_SELECT_BUSINESS_OPERATOR_GETTING_PS_DATA = ML.ml().getString(R.string.error_select_business_operator_getting_ps_data);
    public static final String ERROR_SELECT_BUSINESS_OPERATOR_GETTING_MT_DATA = ML.ml().getString(R.string.error_select_business_operator_getting_mt_data);
    public static final String ERROR_SELECT_BUSINESS_OPERATOR_GETTING_DEFAULT_PS_MT = ML.ml().getString(R.string.error_select_business_operator_getting_default_ps_mt);
    /**
     * Position in the class fixes only the order of lookups during initialization. No initializer
     * depends on another field, so a field can be moved next to related ones without changing any
     * value.
     */
    public static final String ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE = ML.ml().getString(R.string.error_article_quick_search_getting_article);
    public static final String ERROR_ARTICLE_QUICK_SEARCH_LOADING_ARTICLE_CODES = ML.ml().getString(R.string.error_article_quick_search_loading_article_codes);
    public static final String ERROR_ARTICLE_QUICK_SEARCH_GETTING_ARTICLE_DATA_TRAFFIC = ML.ml().getString(R.string.error_article_quick_search_getting_article_data_traffic);
    public static final String ERROR_ARTICLE_CHECKUP_FROM_DATABASE = ML.ml().getString(R.string.error_article_checkup_from_database);
    public static final String ERROR_ARTICLE_CHECKUP_TOTAL_RESULT_COUNT = ML.ml().getString(R.string.error_article_checkup_total_result_count);
    public static final String ERROR_ARTICLE_FOR_SCALE_UPDATE = ML.ml().getString(R.string.error_article_for_scale_update);
    public static final String ERROR_ARTICLE_QUICK_SEARCH_TOTAL_RESULT_COUNT_EMPTY_RESULT = ML.ml().getString(R.string.error_article_quick_search_total_result_count_empty_result);
    /**
     * The ERROR_SCANNING_ run starts here, but more ERROR_SCANNING_ fields sit elsewhere: one
     * among the ERROR_SCANNINGS_LIST_ fields, one for the barcode prefix and postfix, and one near
     * the very end for QR data. A search by prefix finds them all; reading this block alone does
     * not.
     */
    public static final String ERROR_SCANNING_GETTING_LIST = ML.ml().getString(R.string.error_scanning_getting_list);
    public static final String ERROR_SCANNING_GETTING_CONTENT_QR_CODE = ML.ml().getString(R.string.error_scanning_getting_content_qr_code);
    public static final String ERROR_SCANNING_GETTING_ARTICLE = ML.ml().getString(R.string.error_scanning_getting_article);
    public static final String ERROR_SCANNING_GETTING_ARTICLE_FOR_SCALE = ML.ml().getString(R.string.error_scanning_getting_article_for_scale);
    public static final String ERROR_SCANNING_ON_CALCULATE_VOLUME = ML.ml().getString(R.string.error_scanning_calculate_volume);
    public static final String ERROR_SCANNING_CHECK_UP_FROM_DATABASE = ML.ml().getString(R.string.error_scanning_check_up_from_database);
    public static final String ERROR_SCANNING_TOTAL_RESULT_COUNT = ML.ml().getString(R.string.error_scanning_total_result_count);
    public static final String ERROR_SCANNING_GETTING_ARTICLE_BY_MAIN_CODE = ML.ml().getString(R.string.error_scanning_getting_article_by_main_code);
    public static final String ERROR_SCANNING_UPDATING = ML.ml().getString(R.string.error_scanning_updating);
    public static final String ERROR_SCANNING_SAVING = ML.ml().getString(R.string.error_scanning_saving);
    public static final String ERROR_SCANNING_DELETING = ML.ml().getString(R.string.error_scanning_deleting);
    public static final String ERROR_SCANNING_GETTING_ARTICLE_AT_POSITION = ML.ml().getString(R.string.error_scanning_getting_article_at_postion);
    public static final String ERROR_SCANNING_GETTING_LIST_SIZE = ML.ml().getString(R.string.error_scanning_getting_list_size);
    public static final String ERROR_SCANNING_GETTING_ITEM_ATTRIBUTES = ML.ml().getString(R.string.error_scanning_getting_item_attributes);
    /**
     * Every reader of a field gets the same String reference. String is immutable, so one caller
     * cannot alter the text another caller sees.
     */
    public static final String ERROR_SCANNING_GETTING_PARAMETERS = ML.ml().getString(R.string.error_scanning_getting_parameters);
    public static final String ERROR_SCANNING_GETTING_TOTAL_QUANTITY_SCANNED = ML.ml().getString(R.string.error_scanning_getting_total_quantity_scanned);
    public static final String ERROR_SCANNING_GETTING_TOTAL_QUANTITY_FOR_DOCUMENT_ITEM = ML.ml().getString(R.string.error_scanning_getting_total_quantity_for_document_item);
    public static final String ERROR_SCANNING_GETTING_DOCUMENT_ITEM_QUANTITY = ML.ml().getString(R.string.error_scanning_getting_document_item_quantity);
    public static final String ERROR_SCANNING_GETTING_LIST_DISTINCT_COUNT = ML.ml().getString(R.string.error_scanning_getting_list_distinct_count);
    public static final String ERROR_SCANNING_CHECKING_IF_DOCUMENT_ITEM = ML.ml().getString(R.string.error_scanning_checking_if_document_item);
    public static final String ERROR_SCANNING_GETTING_MAX_QUANTITY_ALLOWED = ML.ml().getString(R.string.error_scanning_getting_max_quantity_allowed);
    public static final String ERROR_SCANNING_LOADING_SAVE_TYPE = ML.ml().getString(R.string.error_scanning_loading_save_type);
    /**
     * Reading one field twice returns the same String instance, so == holds between two reads of
     * the same field. Comparing a field with text built or loaded elsewhere needs equals, since
     * identity is not guaranteed there.
     */
    public static final String ERROR_SYNC_GETTING_DATA = ML.ml().getString(R.string.error_sync_getting_data);
    public static final String ERROR_SYNC_SAVING_LAST_LIST_HEAD_ID = ML.ml().getString(R.string.error_sync_saving_last_list_head_id);
    public static final String ERROR_AUTH_INFO_LOGIN_EVENT = ML.ml().getString(R.string.error_auth_info_login_event);
    public static final String ERROR_EDIT_LIST_GETTING_LIST_DATA = ML.ml().getString(R.string.error_edit_list_getting_list_data);
    public static final String ERROR_EDIT_LIST_GETTING_PS = ML.ml().getString(R.string.error_edit_list_getting_ps);
    public static final String ERROR_EDIT_LIST_GETTING_MT = ML.ml().getString(R.string.error_edit_list_getting_mt);
    public static final String ERROR_EDIT_LIST_EDITING = ML.ml().getString(R.string.error_edit_list_editing);
    /**
     * ERROR_SCANNINGS_LIST_ (plural) and ERROR_SCANNING_ (singular) are different prefixes.
     * ERROR_SCANNING_GETTING_SCANNINGS_FOR_ITEM, a few lines down, belongs to the singular group
     * by name even though it sits among the plural ones.
     */
    public static final String ERROR_SCANNINGS_LIST_GETTING_LIST = ML.ml().getString(R.string.error_scannings_list_getting_list);
    public static final String ERROR_SCANNINGS_LIST_GETTING_PARTNER_NAME = ML.ml().getString(R.string.error_scannings_list_getting_partner);
    public static final String ERROR_SCANNINGS_LIST_GETTING_LIST_SIZE = ML.ml().getString(R.string.error_scannings_list_getting_list_size);
    public static final String ERROR_SCANNINGS_LIST_GETTING_LIST_SCANNINGS = ML.ml().getString(R.string.error_scannings_list_getting_list_scannings);
    public static final String ERROR_SCANNINGS_LIST_GETTING_LIST_TOTAL_QUANTITY = ML.ml().getString(R.string.error_scannings_list_getting_list_total_quantity);
    public static final String ERROR_SCANNINGS_LIST_DELETING_SCANNING = ML.ml().getString(R.string.error_scannings_list_deleting_scanning);
    public static final String ERROR_SCANNING_GETTING_SCANNINGS_FOR_ITEM = ML.ml().getString(R.string.error_scanning_getting_scannings_for_item);
    /**
     * If two threads read a field for the first time at once, the JVM lets one of them run the
     * whole initialization pass while the other waits. Both then see every field fully assigned,
     * never a partly filled class.
     */
    public static final String ERROR_LOGIN_GETTING_USERS = ML.ml().getString(R.string.error_login_getting_users);
    public static final String ERROR_LOGIN_GETTING_AUTOCOMPLETE_PARAMETER = ML.ml().getString(R.string.error_login_getting_autocomplete_parameter);
    public static final String ERROR_LOGIN_LOGIN_ATTEMPT = ML.ml().getString(R.string.error_login_login_attempt);
    public static final String ERROR_LOGIN_PASSWORD_ALGORITHM_NOT_SET = ML.ml().getString(R.string.error_login_password_algorithm_not_set);
    public static final String ERROR_LOGIN_PASSWORD_ALGORITHM_SET_INCORRECTLY = ML.ml().getString(R.string.error_login_password_algorithm_set_incorrectly);
    public static final String ERROR_SEARCH_ARTICLE_SEARCHING = ML.ml().getString(R.string.error_search_article_searching);
    public static final String ERROR_SCANNING_BARCODE_PREFIX_POSTFIX_NOT_SET = ML.ml().getString(R.string.error_scanning_barcode_prefix_postfix_not_set);
    /**
     * The scanner, scale and printer error texts are three separate fields over three separate
     * resource ids. This class ties none of them to a device; each is only a stored String.
     */
    public static final String ERROR_FROM_BLUETOOTH_SCANNER = ML.ml().getString(R.string.error_from_bluetooth_scanner);
    public static final String ERROR_FROM_BLUETOOTH_SCALE = ML.ml().getString(R.string.error_from_bluetooth_scale);
    public static final String ERROR_FROM_BLUETOOTH_PRINTER = ML.ml().getString(R.string.error_from_bluetooth_printer);
    public static final String ERROR_SIGN_LIST_SAVING_SIGNATURE = ML.ml().getString(R.string.error_sign_list_saving_signature);
    public static final String ERROR_SIGN_LIST_SAVING_SURVEY_SIGNATURE = ML.ml().getString(R.string.error_sign_list_saving_survey_signature);
    public static final String ERROR_SIGN_LIST_GETTING_LIST_SIGNATURES = ML.ml().getString(R.string.error_sign_list_getting_list_signatures);
    public static final String ERROR_SING_LIST_GETTING_SURVEY_SIGNATURES = ML.ml().getString(R.string.error_sign_list_getting_survey_signatures);
    public static final String ERROR_SIGN_LIST_GETTING_DOCUMENT_SIGNATURES = ML.ml().getString(R.string.error_sign_list_getting_document_signatures);
    /**
     * Thirteen ERROR_COMMISSIONING_LIST_ fields start here. The ERROR_COMMISSION_DOCUMENT_ run
     * right after them uses a different prefix, COMMISSION rather than COMMISSIONING, which
     * matters when searching by name.
     */
    public static final String ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS = ML.ml().getString(R.string.error_commissioning_list_getting_documents);
    public static final String ERROR_COMMISSIONING_LIST_GETTING_DOCUMENTS_FROM_LOCAL_DB = ML.ml().getString(R.string.error_commissioning_list_getting_document_from_local_db);
    public static final String ERROR_COMMISSIONING_LIST_GETTING_DOCUMENT_DETAILS = ML.ml().getString(R.string.error_commissioning_list_getting_document_details);
    public static final String ERROR_COMMISSIONING_LIST_SORTING_DOCUMENTS_BY_DATE = ML.ml().getString(R.string.error_commissioning_list_sorting_document_by_date);
    public static final String ERROR_COMMISSIONING_LIST_GETTING_OPENED_DOCUMENTS = ML.ml().getString(R.string.error_commissioning_list_getting_opened_documents);
    public static final String ERROR_COMMISSIONING_LIST_SAVING_DOCUMENT = ML.ml().getString(R.string.error_commissioning_list_saving_document);
    public static final String ERROR_COMMISSIONING_LIST_DELETING_DOCUMENT = ML.ml().getString(R.string.error_commissioning_list_deleting_document);
    public static final String ERROR_COMMISSIONING_LIST_GETTING_LIST = ML.ml().getString(R.string.error_commissioning_list_getting_list);
    public static final String ERROR_COMMISSIONING_LIST_UPDATING = ML.ml().getString(R.string.error_commissioning_list_updating);
    public static final String ERROR_COMMISSIONING_LIST_CHECKING_ORIG_NUM = ML.ml().getString(R.string.error_commissioning_list_checking_orig_num);
    public static final String ERROR_COMMISSIONING_LIST_CHANGING_ORIG_NUM = ML.ml().getString(R.string.error_commissioning_list_changing_orig_num);
    public static final String ERROR_COMMISSIONING_LIST_CHECK_LIST_AND_DELETE = ML.ml().getString(R.string.error_commissioning_list_check_list_and_delete);
    public static final String ERROR_COMMISSIONING_LIST_CONFIRM_QUANTITIES = ML.ml().getString(R.string.error_commissioning_list_confirm_quantities);
    /**
     * Eighteen ERROR_COMMISSION_DOCUMENT_ fields follow in one run. Several have long names that
     * differ only near the end, such as the two GETTING_SCAN_LIST_ITEM_ ones, and each is mapped
     * to its own resource id.
     */
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_DATA = ML.ml().getString(R.string.error_commission_document_getting_document_data);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_CONTENT_QR_CODE = ML.ml().getString(R.string.error_commission_document_getting_content_qr_code);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEMS = ML.ml().getString(R.string.error_commission_document_getting_document_items);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_TOTAL_AMOUNT = ML.ml().getString(R.string.error_commission_document_getting_document_total_amount);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_DOCUMENT_ITEM = ML.ml().getString(R.string.error_commission_document_getting_document_item);
    public static final String ERROR_COMMISSION_DOCUMENT_OPENING_DOCUMENT_INFO = ML.ml().getString(R.string.error_commission_document_opening_document_info);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_SCANNED_ITEMS_DISTINCT_COUNT = ML.ml().getString(R.string.error_commission_document_getting_scanned_items_distinct_count);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_MAX_QUANTITY_ALLOWED = ML.ml().getString(R.string.error_commission_document_getting_max_quantity_allowed);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_SUBSTITUTE_ARTICLES = ML.ml().getString(R.string.error_commission_document_getting_substitute_articles);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_UNFINISHED_TRANSPORT_ITEMS = ML.ml().getString(R.string.error_commission_document_getting_unfinished_transport_items);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_LIST_ITEMS_TRANSPORT_ITEMS = ML.ml().getString(R.string.error_commission_document_getting_list_items_transport_items);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_TRANSPORT_ITEM_TYPES = ML.ml().getString(R.string.error_commission_document_getting_transport_item_types);
    public static final String ERROR_COMMISSION_DOCUMENT_SAVING_TRANSPORT_ITEM = ML.ml().getString(R.string.error_commission_document_saving_transport_item);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_COUNT_BY_TRANSPORT_ITEM_ID = ML.ml().getString(R.string.error_commission_document_getting_scan_list_item_count_by_transport_item_id);
    public static final String ERROR_COMMISSION_DOCUMENT_GETTING_SCAN_LIST_ITEM_QUANTITY_SUM_BY_TRANSPORT_ITEM_ID = ML.ml().getString(R.string.error_commission_document_getting_scan_list_item_quantity_sum_by_transport_item_id);
    public static final String ERROR_COMMISSION_DOCUMENT_DELETING_TRANSPORT_ITEM = ML.ml().getString(R.string.error_commission_document_deleting_transport_item);
    public static final String ERROR_COMMISSION_DOCUMENT_UPDATING_TRANSPORT_ITEM = ML.ml().getString(R.string.error_commission_document_updating_transport_item);
    public static final String ERROR_COMMISSION_DOCUMENT_CHECKING_ARTICLE_SUPPLIER_PRICE = ML.ml().getString(R.string.error_commission_document_checking_article_supplier_price);
    /**
     * The constant says GETTING_ITEMS_DATA while the id is error_compare_document_getting_data;
     * this line is the only link between the two. R.string ids are generated from the app's
     * resources, so if either side is renamed, the initializer must still name an id that exists,
     * or this class stops compiling.
     */
    public static final String ERROR_COMPARE_DOCUMENT_GETTING_ITEMS_DATA = ML.ml().getString(R.string.error_compare_document_getting_data);
    public static final String ERROR_COMPARE_DOCUMENT_GETTING_DOCUMENT_DATA = ML.ml().getString(R.string.error_compare_document_getting_document_data);
    public static final String ERROR_COMPARE_DOCUMENT_DELETING_SCANNING = ML.ml().getString(R.string.error_compare_document_deleteing_scanning);
    public static final String ERROR_COMPARE_DOCUMENT_GETTING_LIST_ID = ML.ml().getString(R.string.error_compare_document_getting_list_id);
    public static final String ERROR_COMPARE_DOCUMENT_PRINTING_DATA = ML.ml().getString(R.string.error_compare_document_printing_data);
    public static final String ERROR_LOADING_BUTTONS = ML.ml().getString(R.string.error_loading_buttons);
    public static final String ERROR_LOADING_LAST_USED_BUTTON = ML.ml().getString(R.string.error_loading_last_used_button);
    public static final String ERROR_DOWNLOAD_LIST_GETTING_ALL_LISTS = ML.ml().getString(R.string.error_download_list_getting_all_lists);
    public static final String ERROR_DOWNLOAD_LIST_GETTING_LIST = ML.ml().getString(R.string.error_download_list_getting_list);
    public static final String ERROR_DOWNLOAD_LIST_SAVING_LIST = ML.ml().getString(R.string.error_download_list_saving_list);
    public static final String ERROR_DOWNLOAD_PRINTABLE_DOCUMENT_LIST = ML.ml().getString(R.string.error_download_printable_document_list);
    public static final String ERROR_PRINT_GETTING_BLOB = ML.ml().getString(R.string.error_print_getting_blob);
    public static final String ERROR_CHANGE_PASS_CHECKING_OLD_PASS = ML.ml().getString(R.string.error_change_pass_checking_old_pass);
    public static final String ERROR_CHANGE_PASS_WEB_SERVICE_REQUEST = ML.ml().getString(R.string.error_change_pass_web_servise_request);
    public static final String ERROR_CHANGE_PASS_SAVING_NEW_PASS = ML.ml().getString(R.string.error_change_pass_saving_new_pass);
    public static final String ERROR_NEW_DOCUMENT_GETTING_VD = ML.ml().getString(R.string.error_new_document_getting_vd);
    public static final String ERROR_NEW_DOCUMENT_GETTING_PARTNER_AND_LOCATION = ML.ml().getString(R.string.error_new_document_getting_partner_and_location);
    public static final String ERROR_NEW_DOCUMENT_GETTING_PARTNER_DOCUMENT_TYPES = ML.ml().getString(R.string.error_new_document_getting_partner_document_types);
    public static final String ERROR_SEARCH_PARTNER_AND_LOCATION = ML.ml().getString(R.string.error_search_partner_and_location);
    public static final String ERROR_NEW_DOCUMENT_GETTING_PARTNER_BALANCE = ML.ml().getString(R.string.error_new_document_getting_partner_balance);
    public static final String ERROR_NEW_DOCUMENT_GETTING_PARTNER_DETAILS = ML.ml().getString(R.string.error_new_document_getting_partner_details);
    public static final String ERROR_NEW_DOCUMENT_GETTING_DAILY_TRAFFIC = ML.ml().getString(R.string.error_new_document_getting_daily_traffic);
    public static final String ERROR_NEW_DOCUMENT_GETTING_STOCK_LIST = ML.ml().getString(R.string.error_new_document_getting_stock_list);
    public static final String ERROR_NEW_DOCUMENT_CREATING_STOCK_LIST = ML.ml().getString(R.string.error_new_document_creating_stock_list);
    public static final String ERROR_NEW_DOCUMENT_CHECK = ML.ml().getString(R.string.error_new_document_check);
    public static final String ERROR_CHECKING_IF_PARTNER_AND_DOCUMENT_TYPE_IS_SYNCED = ML.ml().getString(R.string.error_checking_if_partner_and_document_type_is_synced);
    public static final String ERROR_DOCUMENT_CHANGE_PARTNER_EMAIL = ML.ml().getString(R.string.error_document_change_partner_email);
    public static final String ERROR_DOCUMENT_CANCEL_DOCUMENT = ML.ml().getString(R.string.error_document_cancel_document);
    /**
     * This constant sits in the ERROR_DOCUMENT_ group but reads error_checking_partner_email, an
     * id with no document part. The resource file's grouping therefore does not follow this
     * class's grouping.
     */
    public static final String ERROR_DOCUMENT_CHECKING_PARTNER_EMAIL = ML.ml().getString(R.string.error_checking_partner_email);
    public static final String ERROR_DOCUMENT_CHECKING_SEND_OPTIONS_ALLOWED = ML.ml().getString(R.string.error_document_check_send_options_allowed);
    public static final String ERROR_DOCUMENT_GETTING_DOCUMENT_DATE = ML.ml().getString(R.string.error_document_getting_document_date);
    public static final String ERROR_DOCUMENT_GETTING_DOCUMENT_DELIVERY_DATE = ML.ml().getString(R.string.error_document_getting_document_delivery_date);
    public static final String ERROR_DOCUMENT_CHECKING_SET_DATE_ALLOWED = ML.ml().getString(R.string.error_document_checking_set_date_allowed);
    public static final String ERROR_DOCUMENT_CHECKING_SET_DELIVERY_DATE_ALLOWED = ML.ml().getString(R.string.error_document_checking_set_delivery_date_allowed);
    public static final String ERROR_DOCUMENT_SAVING_DOCUMENT_DATE = ML.ml().getString(R.string.error_document_saving_document_date);
    public static final String ERROR_MANAGE_DOCUMENT_FETCHING_DOCUMENT_ITEMS = ML.ml().getString(R.string.error_manage_document_fetching_document_items);
    public static final String ERROR_MANAGE_DOCUMENT_CREATING_DOCUMENT = ML.ml().getString(R.string.error_manage_document_creating_document);
    public static final String ERROR_LOADING_MEDIA_FILES = ML.ml().getString(R.string.error_loading_media_files);
    public static final String ERROR_LOADING_SURVEY_MEDIA_FILES_COUNT = ML.ml().getString(R.string.error_loading_survey_media_files_count);
    public static final String ERROR_LOADING_SURVEY_SIGNATURES_COUNT = ML.ml().getString(R.string.error_loading_survey_signature_count);
    public static final String ERROR_DELETING_MEDIA_FILES = ML.ml().getString(R.string.error_deleting_media_files);
    public static final String ERROR_PICK_PHOTO_FROM_GALLERY = ML.ml().getString(R.string.error_pick_photo_from_gallery);
    /**
     * ERROR_SURVEYS_LIST_ and ERROR_SURVEY_ are separate prefixes, like the SCANNINGS and SCANNING
     * pair. The attachment, upload and image compression errors further down use the singular one.
     */
    public static final String ERROR_SURVEYS_LIST_FETCHING_SURVEYS = ML.ml().getString(R.string.error_surveys_list_fetching_surveys);
    public static final String ERROR_SURVEYS_LIST_INSERTING_SURVEYS = ML.ml().getString(R.string.error_surveys_list_inserting_surveys);
    public static final String ERROR_SURVEYS_LIST_GETTING_SURVEYS = ML.ml().getString(R.string.error_surveys_list_getting_surveys);
    public static final String ERROR_SURVEYS_LIST_GETTING_SURVEY = ML.ml().getString(R.string.error_surveys_list_getting_survey);
    public static final String ERROR_SURVEYS_LIST_SERVER_DELETING_SURVEY = ML.ml().getString(R.string.error_surveys_list_server_deleting_survey);
    public static final String ERROR_SURVEYS_LIST_DELETING_SURVEY = ML.ml().getString(R.string.error_surveys_list_deleting_survey);
    public static final String ERROR_SURVEY_SAVING_ANSWER = ML.ml().getString(R.string.error_survey_saving_answer);
    public static final String ERROR_SURVEY_GETTING_DATA = ML.ml().getString(R.string.error_survey_getting_data);
    public static final String ERROR_DELETING_ATTACHMENT_FROM_LOCAL_DATABASE = ML.ml().getString(R.string.error_deleting_attachment_from_local_database);
    public static final String ERROR_SURVEY_UPDATING_MEDIA_ATTACHMENTS = ML.ml().getString(R.string.error_survey_updating_media_attachments);
    public static final String ERROR_SURVEY_UPLOADING_SURVEY = ML.ml().getString(R.string.error_survey_uploading_survey);
    public static final String ERROR_SURVEY_DELETING_SURVEY_ON_UPLOAD_INFO = ML.ml().getString(R.string.error_survey_deleting_survey_on_upload_info);
    public static final String ERROR_SURVEY_GETTING_ATTACHMENTS_TOTAL_SIZE = ML.ml().getString(R.string.error_survey_getting_attachment_total_size);
    public static final String ERROR_SURVEY_GETTING_GOOGLE_DRIVE_ATTACHMENT_COUNT = ML.ml().getString(R.string.error_survey_getting_google_drive_attachment_count);
    public static final String ERROR_SURVEY_CHECKING_ATTACHMENTS_TOTAL_SIZE = ML.ml().getString(R.string.error_survey_checking_attachment_total_size);
    public static final String ERROR_SURVEY_COMPRESSING_IMAGE = ML.ml().getString(R.string.error_survey_compressing_image);
    /**
     * The five ERROR_GETTING_..._PARAMETER fields close this error block. ERROR_ fields still
     * appear later, among the article update texts and at the end, so the block does not hold
     * every error text.
     */
    public static final String ERROR_GETTING_SYNC_PARTNERS_ON_FULL_SYNC_PARAMETER = ML.ml().getString(R.string.error_getting_sync_partners_on_full_sync_parameter);
    public static final String ERROR_GETTING_REGAL_PARAMETER = ML.ml().getString(R.string.error_getting_regal_parameter);
    public static final String ERROR_GETTING_PRICES_ROUNDING_METHOD_PARAMETER = ML.ml().getString(R.string.error_getting_prices_rounding_method_parameter);
    public static final String ERROR_GETTING_TARE_TYPE_PARAMETER = ML.ml().getString(R.string.error_getting_tare_type_parameter);
    public static final String ERROR_GETTING_COMMISSION_DOCUMENT_INPUT_TYPE_PARAMETER = ML.ml().getString(R.string.error_getting_commission_document_input_type_parameter);

    /**
     * The info group has 24 fields starting here. They are built exactly like the error fields, so
     * the INFO_ prefix is the only thing that marks them, and nothing stops an INFO_ field from
     * reading a resource named for another group.
     */
    public static final String INFO_UPLOAD_SUCCESSFUL = ML.ml().getString(R.string.info_upload_successful);
    public static final String INFO_UPLOAD_EMPTY_LIST_NOT_SENT = ML.ml().getString(R.string.info_upload_empty_list_not_sent);
    public static final String INFO_UPLOAD_NO_LISTS_TO_UPLOAD = ML.ml().getString(R.string.info_upload_no_lists_to_upload);
    public static final String INFO_PING_OK = ML.ml().getString(R.string.info_ping_ok);
    public static final String INFO_PING_NOT_OK = ML.ml().getString(R.string.info_ping_not_ok);
    public static final String INFO_COMMISSIONING_LIST_NON_EXISTING_DOCUMENT = ML.ml().getString(R.string.info_commissioning_list_non_existing_document);
    public static final String INFO_COMMISSIONING_LIST_DOCUMENT_EXISTS = ML.ml().getString(R.string.info_commissioning_list_document_exists);
    public static final String INFO_COMMISSIONING_LIST_ORIG_NUM_CHANGED = ML.ml().getString(R.string.info_commissioning_list_orig_num_changed);
    public static final String INFO_COMMISSIONING_LIST_ORIG_NUM_REQUIRED = ML.ml().getString(R.string.info_commissioning_list_orig_num_required);
    /**
     * The merge-selection text comes from two resources read into two fields, _1 and _2, each
     * looked up on its own. The class has no code that joins them or inserts any value between
     * them.
     */
    public static final String INFO_COMMISSIONING_LIST_MERGE_DOCUMENTS_SELECTED_1 = ML.ml().getString(R.string.info_commissioning_list_merge_documents_selected_1);
    public static final String INFO_COMMISSIONING_LIST_MERGE_DOCUMENTS_SELECTED_2 = ML.ml().getString(R.string.info_commissioning_list_merge_documents_selected_2);
    public static final String INFO_COMMISSIONING_LIST_MERGE_DOCUMENTS_MERGE_BUTTON = ML.ml().getString(R.string.info_commissioning_list_merge_documents_merge_button);
    public static final String INFO_COMMISSIONING_LIST_QUANTITIES_CONFIRMED = ML.ml().getString(R.string.info_commissioning_list_quantities_confirmed);
    public static final String INFO_SCANNING_WITH_SCALE_UNSTABLE_MASS = ML.ml().getString(R.string.info_scanning_with_scale_unstable_mass);
    public static final String INFO_SCANNING_WITH_SCALE_CONNECTING = ML.ml().getString(R.string.info_scanning_with_scale_connecting);
    public static final String INFO_SCANNING_WITH_SCALE_WAITING_FOR_RESPONSE = ML.ml().getString(R.string.info_scanning_with_scale_waiting_for_response);
    public static final String INFO_SCANNING_WITH_SCALE_CONNECTED = ML.ml().getString(R.string.info_scanning_with_scale_connected);
    /**
     * The name says INFO_ but the field reads warning_scanning_with_scale_disconnected. Changing
     * this disconnected text therefore means editing that warning entry.
     */
    public static final String INFO_SCANNING_WITH_SCALE_DISCONNECTED = ML.ml().getString(R.string.warning_scanning_with_scale_disconnected);
    public static final String INFO_COMPARE_STOCK_NONE = ML.ml().getString(R.string.info_compare_stock_none);
    public static final String INFO_COMPARE_DOCUMENT_PRINTING_SUCCESSFUL = ML.ml().getString(R.string.info_compare_document_printing_successful);
    public static final String INFO_PARTNER_EMAIL_CHANGED = ML.ml().getString(R.string.info_partner_email_changed);
    public static final String INFO_SURVEY_UPLOAD_COMPLETED = ML.ml().getString(R.string.info_survey_upload_completed);
    public static final String INFO_SURVEY_ALL_QUESTIONS_ANSWERED = ML.ml().getString(R.string.info_survey_all_questions_answered);
    public static final String INFO_DOCUMENT_DATE_SAVED = ML.ml().getString(R.string.info_document_date_saved);

    /**
     * The warning group has 63 fields, ending with WARNING_MEDIA_ATTACHMENTS_LIMIT_REACHED.
     * WARNING_STRING is read like the rest and holds whatever the warning_string resource
     * contains.
     */
    public static final String WARNING_STRING = ML.ml().getString(R.string.warning_string);
    /**
     * The constant says NOT_AVAILABLE while the id says device_has_no_bluetooth. As elsewhere, the
     * initializer is the only mapping between the two.
     */
    public static final String WARNING_BLUETOOTH_NOT_AVAILABLE = ML.ml().getString(R.string.warning_device_has_no_bluetooth);
    public static final String WARNING_BLUETOOTH_DISABLED = ML.ml().getString(R.string.warning_bluetooth_disabled);
    public static final String WARNING_LISTS_UPLOADING_LIST = ML.ml().getString(R.string.warning_lists_uploading_list);
    public static final String WARNING_LISTS_NO_RESULT = ML.ml().getString(R.string.warning_lists_no_result);
    public static final String WARNING_LIST_IS_EMPTY = ML.ml().getString(R.string.warning_list_is_empty);
    public static final String WARNING_NO_ADDITIONAL_FEATURES_AVAILABLE = ML.ml().getString(R.string.warning_no_additional_features_available);
    public static final String WARNING_CHECKING_IF_SAME_ARTICLE_EXISTS_IN_LIST = ML.ml().getString(R.string.warning_checking_if_same_article_exists_in_list);
    public static final String WARNING_SCANNING_GETTING_ARTICLE_BY_MAIN_CODE_EMPTY = ML.ml().getString(R.string.warning_scanning_getting_article_by_main_code_empty);
    public static final String WARNING_SCANNING_NO_CODE_ENTERED = ML.ml().getString(R.string.warning_scanning_no_code_entered);
    public static final String WARNING_SCANNING_ENTER_CODE = ML.ml().getString(R.string.warning_scanning_enter_code);
    public static final String WARNING_SCANNING_ENTER_QUANTITY = ML.ml().getString(R.string.warning_scanning_enter_quantity);
    /**
     * The WARNING_SCANNING_WITH_SCALE_ fields are warnings, while the connecting, waiting,
     * connected and disconnected scale texts sit in the info group. A search for WITH_SCALE finds
     * both sets.
     */
    public static final String WARNING_SCANNING_WITH_SCALE_CONNECTION_FAILED = ML.ml().getString(R.string.warning_scanning_with_scale_connection_failed);
    public static final String WARNING_SCANNING_WITH_SCALE_NOT_SELECTED = ML.ml().getString(R.string.warning_scanning_with_scale_not_selected);
    public static final String WARNING_SCANNING_WITH_SCALE_IS_NOT_PAIRED = ML.ml().getString(R.string.warning_scanning_with_scale_is_not_paired);
    public static final String WARNING_SCANNING_WITH_SCALE_MASS_OVER_LIMIT = ML.ml().getString(R.string.warning_scanning_with_scale_mass_over_limit);
    public static final String WARNING_SCANNING_WITH_SCALE_MASS_UNDER_LIMIT = ML.ml().getString(R.string.warning_scanning_with_scale_mass_under_limit);
    public static final String WARNING_SCANNING_WITH_SCALE_DATA_NOT_FOUND = ML.ml().getString(R.string.warning_scanning_with_scale_data_not_found);
    public static final String WARNING_SCANNING_NOT_SCALE_ARTICLE = ML.ml().getString(R.string.warning_scanning_not_scale_article);
    /**
     * Five printer warnings in a row, each over its own id. They are independent of
     * ERROR_FROM_BLUETOOTH_PRINTER in the error group, so changing one text leaves the others as
     * they are.
     */
    public static final String WARNING_WRONG_PRINTER_MODEL_SELECTED = ML.ml().getString(R.string.warning_wrong_printer_model_selected);
    public static final String WARNING_PRINTER_NOT_SELECTED = ML.ml().getString(R.string.warning_printer_not_selected);
    public static final String WARNING_PRINTER_IS_NOT_PAIRED = ML.ml().getString(R.string.warning_printer_is_not_paired);
    public static final String WARNING_PRINTER_NO_RESULT = ML.ml().getString(R.string.warning_printer_no_result);
    public static final String WARNING_PRINTER_FAILED_TO_CONNECT = ML.ml().getString(R.string.warning_printer_failed_to_connect);
    public static final String WARNING_SYNC_SERVICE_ALREADY_RUNNING = ML.ml().getString(R.string.warning_sync_service_already_running);
    public static final String WARNING_SYNC_NOTHING_SELECTED = ML.ml().getString(R.string.warning_sync_nothing_selected);
    public static final String WARNING_SIGN_LIST_NOT_ALL_SIGNATURES_CONFIRMED = ML.ml().getString(R.string.warning_sign_list_not_all_signatures_confirmed);
    public static final String WARNING_COMMISSIONING_LIST_ARTICLE_NOT_FOUND_WRONG_INPUT = ML.ml().getString(R.string.warning_commissioning_list_article_not_found_wrong_input);
    public static final String WARNING_COMMISSIONING_LIST_QUANTITY_OVER_LIMIT = ML.ml().getString(R.string.warning_commissioning_list_quantity_over_limit);
    /**
     * Ten WARNING_COMMISSION_DOCUMENT_ fields start here and nine WARNING_COMMISSION_SCANNING_
     * fields follow. Both runs sit apart from the two WARNING_COMMISSIONING_LIST_ fields just
     * above.
     */
    public static final String WARNING_COMMISSION_DOCUMENT_UNAUTHORIZED_EMPTY_TRANSPORT_ITEM_MASS = ML.ml().getString(R.string.warning_commission_document_unauthorized_empty_transport_item_mass);
    public static final String WARNING_COMMISSION_DOCUMENT_UNAUTHORIZED_FINAL_TRANSPORT_ITEM_MASS = ML.ml().getString(R.string.warning_commission_document_unauthorized_final_transport_item_mass);
    public static final String WARNING_COMMISSION_DOCUMENT_NO_TRANSPORT_ITEM_TYPE_FOUND = ML.ml().getString(R.string.warning_commission_document_no_transport_item_type_found);
    public static final String WARNING_COMMISSION_DOCUMENT_TRANSPORT_ITEM_DELETED = ML.ml().getString(R.string.warning_commission_document_transport_item_deleted);
    /**
     * Named PALLET_DELIVERY_CLOSED, but it reads the ..._pallet_delivery_saved resource. The field
     * holds that resource's text.
     */
    public static final String WARNING_COMMISSION_DOCUMENT_TRANSPORT_ITEM_PALLET_DELIVERY_CLOSED = ML.ml().getString(R.string.warning_commission_document_transport_item_pallet_delivery_saved);
    public static final String WARNING_COMMISSION_DOCUMENT_ALREADY_EXISTING_TRANSPORT_ITEM = ML.ml().getString(R.string.warning_commission_document_already_existing_transport_item);
    public static final String WARNING_COMMISSION_DOCUMENT_UNABLE_TO_UPDATE_PRE_EXISTING_SCANNING_ON_CURRENT_TRANSPORT_ITEM = ML.ml().getString(R.string.warning_commission_document_unable_to_update_pre_existing_scanning_on_current_transport_item);
    public static final String WARNING_COMMISSION_DOCUMENT_UNABLE_TO_CHANGE_SCANNING_FROM_COMMISSIONED_TRANSPORT_ITEM = ML.ml().getString(R.string.warning_commission_document_unable_to_change_scanning_from_commissioned_transport_item);
    public static final String WARNING_COMMISSION_DOCUMENT_UPLOAD_UNFINISHED_TRANSPORT_ITEM = ML.ml().getString(R.string.warning_commission_document_upload_unfinished_transport_item);
    public static final String WARNING_COMMISSION_DOCUMENT_UPLOAD_MISSING_TRANSPORT_ITEM = ML.ml().getString(R.string.warning_commission_document_upload_missing_transport_item);
    public static final String WARNING_COMMISSION_SCANNING_DIFFERENT_ITEM_NOT_ALLOWED = ML.ml().getString(R.string.warning_commission_scanning_different_item_not_allowed);
    /**
     * The negative and positive quantity texts are two fields over two ids. Each can be worded
     * separately without touching the other.
     */
    public static final String WARNING_COMMISSION_SCANNING_NEGATIVE_QUANTITY_NOT_ALLOWED = ML.ml().getString(R.string.warning_commission_scanning_negative_quantity_not_allowed);
    public static final String WARNING_COMMISSION_SCANNING_POSITIVE_QUANTITY_NOT_ALLOWED = ML.ml().getString(R.string.warning_commission_scanning_positive_quantity_not_allowed);
    public static final String WARNING_COMMISSION_SCANNING_BIGGER_QUANTITY_NOT_ALLOWED = ML.ml().getString(R.string.warning_commission_scanning_bigger_quantity_not_allowed);
    public static final String WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS = ML.ml().getString(R.string.warning_commission_scanning_quantity_out_of_bounds);
    public static final String WARNING_COMMISSION_SCANNING_TARE_BIGGER_THEN_GROSS_QUANTITY = ML.ml().getString(R.string.warning_commission_scanning_tare_bigger_then_gross_quantity);
    public static final String WARNING_COMMISSION_SCANNING_INVALID_PALLET_DELIVERY_MASS = ML.ml().getString(R.string.warning_commission_scanning_invalid_pallet_delivery_mass);
    public static final String WARNING_COMMISSION_SCANNING_INVALID_PALLET_DELIVERY_SCANNING = ML.ml().getString(R.string.warning_commission_scanning_invalid_pallet_delivery_scanning);
    public static final String WARNING_COMMISSION_SCANNING_MANDATORY_MEASURED_MASS = ML.ml().getString(R.string.warning_commission_scanning_mandatory_measured_mass);
    public static final String WARNING_SCANNING_NO_ITEM_SCANNED = ML.ml().getString(R.string.warning_scanning_no_item_scanned);
    public static final String WARNING_SCANNING_MISSING_EAN = ML.ml().getString(R.string.warning_scanning_missing_ean);
    /**
     * The short and long forms are two fields over two resources. The class holds both and has no
     * code that picks one.
     */
    public static final String WARNING_LIST_ALREADY_EXISTS = ML.ml().getString(R.string.warning_list_already_exists);
    public static final String WARNING_LIST_ALREADY_EXISTS_LONG = ML.ml().getString(R.string.warning_list_already_exists_long);
    public static final String WARNING_CHANGE_PASS_WRONG_OLD_PASS = ML.ml().getString(R.string.warning_change_pass_wrong_old_pass);
    public static final String WARNING_PARTNER_AND_VD_COMBINATION_NOT_ALLOWED = ML.ml().getString(R.string.warning_partner_and_vd_combination_not_allowed);
    /**
     * The title and message are stored as separate fields. Each reads its own id, so either can
     * change without the other.
     */
    public static final String WARNING_PARTNERS_NOT_SYNCED_TITLE = ML.ml().getString(R.string.warning_partners_not_synced_title);
    public static final String WARNING_PARTNERS_NOT_SYNCED_MESSAGE = ML.ml().getString(R.string.warning_partners_not_synced_message);
    public static final String WARNING_SURVEYS_LIST_NO_SURVEYS = ML.ml().getString(R.string.warning_surveys_list_no_surveys);
    public static final String WARNING_SURVEY_EMPTY = ML.ml().getString(R.string.warning_survey_empty);
    public static final String WARNING_SCANNED_PACKAGE_CODE = ML.ml().getString(R.string.warning_scanned_package_code);
    public static final String WARNING_SURVEY_REQUIRED_ANSWERS_NOT_FILLED_TITLE = ML.ml().getString(R.string.warning_survey_required_answers_not_filled_title);
    public static final String WARNING_SURVEY_FAILED_TO_UPLOAD_TITLE = ML.ml().getString(R.string.warning_survey_failed_to_upload_title);
    public static final String WARNING_LIST_CREATION_FORBIDDEN = ML.ml().getString(R.string.warning_list_creation_forbidden);
    public static final String WARNING_MEDIA_ATTACHMENTS_LIMIT_REACHED = ML.ml().getString(R.string.warning_media_attachments_limit_reached);

    /**
     * From here on the fields carry no ERROR_, INFO_ or WARNING_ prefix, but they are filled in
     * the same single pass under the same rules. Reading any field anywhere in the class still
     * runs these lookups too.
     */
    public static final String SYNC_FINISHED = ML.ml().getString(R.string.sync_finished);
    public static final String SYNC_CANCELLED = ML.ml().getString(R.string.sync_cancelled);
    public static final String UPLOAD_ACTION_REGULAR_UPLOAD = ML.ml().getString(R.string.upload_action_regular_upload);
    public static final String UPLOAD_ACTION_REGULAR_UPLOAD_DOCUMENT = ML.ml().getString(R.string.upload_action_regular_upload_document);
    public static final String LOGIN_NON_EXISTING_USER = ML.ml().getString(R.string.login_non_existing_user);
    public static final String LOGIN_WRONG_PASSWORD = ML.ml().getString(R.string.login_wrong_password);

    /**
     * An INFO_ field placed outside the info group. Its placement only changes when in the pass it
     * is looked up, not how.
     */
    public static final String INFO_UNREGISTERED_DEVICE = ML.ml().getString(R.string.info_unregistered_device);

    /**
     * The singular and plural list texts (NEEDS against NEED) are separate fields, each with its
     * own resource. Nothing here picks one by how many lists there are.
     */
    public static final String LISTS_UPLOAD_COMPLETED = ML.ml().getString(R.string.lists_upload_completed);
    public static final String LISTS_SIGNATURE_REQUIRED = ML.ml().getString(R.string.lists_signature_required);
    public static final String LISTS_LIST_NEEDS_SIGNATURE = ML.ml().getString(R.string.lists_list_needs_signature);
    public static final String LISTS_LISTS_NEED_SIGNATURE = ML.ml().getString(R.string.lists_lists_need_signature);
    public static final String LISTS_LIST_NEEDS_EMAIL = ML.ml().getString(R.string.lists_list_needs_email);
    public static final String LISTS_LISTS_NEED_EMAIL = ML.ml().getString(R.string.lists_lists_need_email);

    public static final String PRINT_COMPLETED = ML.ml().getString(R.string.print_completed);

    /**
     * Two "article not found" texts, one for scanning and one for quick search, read from two
     * different ids. They can therefore differ.
     */
    public static final String SCANNING_ARTICLE_NOT_FOUND = ML.ml().getString(R.string.scanning_article_not_found);
    public static final String ARTICLE_QUICK_SEARCH_ARTICLE_NOT_FOUND = ML.ml().getString(R.string.article_quick_search_article_not_found);
    public static final String SCANNING_UPDATED = ML.ml().getString(R.string.scanning_updated);
    public static final String SCANNING_SAVED = ML.ml().getString(R.string.scanning_saved);
    public static final String SCANNING_DELETED = ML.ml().getString(R.string.scanning_deleted);
    /**
     * This SCANNING_QUANTITY_OUT_OF_BOUNDS text is separate from
     * WARNING_COMMISSION_SCANNING_QUANTITY_OUT_OF_BOUNDS in the warning group. Each reads its own
     * resource.
     */
    public static final String SCANNING_QUANTITY_OUT_OF_BOUNDS = ML.ml().getString(R.string.scanning_quantity_out_of_bounds);

    public static final String SCANNINGS_LIST_EMPTY = ML.ml().getString(R.string.scannings_list_empty);
    public static final String SCANNINGS_LIST_SCANNING_DELETED = ML.ml().getString(R.string.scannings_list_scanning_deleted);
    /**
     * The constant says UNRECOGNISED_SCANNINGS_LABEL but the id is
     * scannings_list_article_not_found_scannings_filter_label. Edit that id to change the label.
     */
    public static final String SCANNINGS_LIST_UNRECOGNISED_SCANNINGS_LABEL = ML.ml().getString(R.string.scannings_list_article_not_found_scannings_filter_label);

    public static final String SEARCH_ARTICLE_NOTHING_FOUND = ML.ml().getString(R.string.search_article_nothing_found);

    /**
     * Sync progress texts come first, then display names for the synced data sets, each looked up
     * once like every other field. These values are fixed at first class use like the rest.
     */
    public static final String SYNC_PING = ML.ml().getString(R.string.sync_ping);
    public static final String SYNC_DEVICE_REGISTRATION = ML.ml().getString(R.string.sync_device_registration);
    public static final String SYNC_DELETING_LOCAL_TABLES = ML.ml().getString(R.string.sync_deleting_local_tables);
    public static final String SYNC_DELETING_LOCAL_TABLES_SUCCESSFUL = ML.ml().getString(R.string.sync_deleting_local_tables_successful);
    public static final String SYNC_FETCH_ROW_COUNT = ML.ml().getString(R.string.sync_fetch_row_count);
    public static final String SYNC_FETCH_ROW_COUNT_SUCCESSFUL = ML.ml().getString(R.string.sync_fetch_row_count_successful);
    public static final String SYNC_RESOURCES_FETCH = ML.ml().getString(R.string.sync_resources_fetch);
    /**
     * The display names from ARTICLES_RESOURCE_NAME through TRANSPORT_ITEM_TYPES_RESOURCE_NAME are
     * nine fields. ARTICLES_FOR_SCALE_NAME lacks the _RESOURCE part in its constant name but reads
     * a resource like the others.
     */
    public static final String ARTICLES_RESOURCE_NAME = ML.ml().getString(R.string.articles_resource_name);
    public static final String ARTICLE_STOCK_QUANTITIES_RESOURCE_NAME = ML.ml().getString(R.string.article_stock_quantities_resource_name);
    public static final String ARTICLES_FOR_SCALE_NAME = ML.ml().getString(R.string.articles_for_scale_name);
    public static final String COST_CENTERS_RESOURCE_NAME = ML.ml().getString(R.string.cost_centers_resource_name);
    public static final String PARAMETERS_RESOURCE_NAME = ML.ml().getString(R.string.parameters_resource_name);
    public static final String USERS_RESOURCE_NAME = ML.ml().getString(R.string.users_resource_name);
    public static final String DOCUMENT_TYPES_RESOURCE_NAME = ML.ml().getString(R.string.document_types_resource_name);
    public static final String PARTNERS_RESOURCE_NAME = ML.ml().getString(R.string.partners_resource_name);
    public static final String TRANSPORT_ITEM_TYPES_RESOURCE_NAME = ML.ml().getString(R.string.transport_item_types_resource_name);
    public static final String TRANSPORT_ITEM_LABEL = ML.ml().getString(R.string.transport_item_label);

    /**
     * SIGNATURE_SAVED and COMMENT_SAVED have no prefix in their names, yet read
     * info_sign_list_signature_saved and info_lists_comment_saved. The ids are the ones to edit.
     */
    public static final String SIGNATURE_SAVED = ML.ml().getString(R.string.info_sign_list_signature_saved);
    public static final String COMMENT_SAVED = ML.ml().getString(R.string.info_lists_comment_saved);
    public static final String COMMISSION_ITEM_FREE_SCANNING_LABEL = ML.ml().getString(R.string.commission_item_free_scanning_label);
    public static final String COMMISSION_LIST_CHANGE_SAVED = ML.ml().getString(R.string.commission_list_change_saved);

    /**
     * Three dialog titles, each over its own id. PARTNER_BALANCE_TITLE has no DIALOG_ prefix, but
     * it is read the same way.
     */
    public static final String PARTNER_BALANCE_TITLE = ML.ml().getString(R.string.partner_balance_title);
    public static final String DIALOG_DAILY_TRAFFIC_TITLE = ML.ml().getString(R.string.dialog_daily_traffic_title);
    public static final String DIALOG_PARTNER_DETAILS_TITLE = ML.ml().getString(R.string.dialog_partner_details_title);
    /**
     * The ten commission scanning detail labels from here read ids written in a different naming
     * style from their constant names. Use the ids exactly as written when editing, since the
     * constant names give no way to derive them.
     */
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_CODE = ML.ml().getString(R.string.scanning_sifra_artikla);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_STOCK = ML.ml().getString(R.string.scanning_kol_na_stanju);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PRICE = ML.ml().getString(R.string.scanning_cijena);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PACK = ML.ml().getString(R.string.scanning_pakiranje);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_EAN_QUANTITY = ML.ml().getString(R.string.scanning_kol_ean);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_QUANTITY = ML.ml().getString(R.string.scanning_kolicina_u_jmj);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_CATEGORY = ML.ml().getString(R.string.scanning_kat);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_WAREHOUSE_LOCATION = ML.ml().getString(R.string.scanning_skladisne_lokacije);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_PRODUCTION_DATE = ML.ml().getString(R.string.scanning_production_date);
    public static final String DIALOG_INFO_COMMISSION_SCANNING_DETAILS_EXPIRE_DATE = ML.ml().getString(R.string.scanning_expire_date);

    /**
     * Three tab titles come first, then seven ERROR_UPDATE_ARTICLE_ fields. These errors sit here
     * rather than in the main error block, so searching by prefix is the way to find them.
     */
    public static final String UPDATE_ARTICLE_MASS_TAB_TITLE = ML.ml().getString(R.string.update_article_mass_tab_title);
    public static final String UPDATE_ARTICLE_CODES_TAB_TITLE = ML.ml().getString(R.string.update_article_codes_tab_title);
    public static final String UPDATE_ARTICLE_ATTRIBUTES_TAB_TITLE = ML.ml().getString(R.string.update_article_attributes_tab_title);
    public static final String ERROR_UPDATE_ARTICLE_BARCODE_REQUIRED = ML.ml().getString(R.string.error_update_article_barcode_required);
    /**
     * The constant says GROSS_SMALLER_THEN_PACKAGING while the id is
     * error_update_article_mass_values. The field holds whatever that id's resource contains.
     */
    public static final String ERROR_UPDATE_ARTICLE_GROSS_SMALLER_THEN_PACKAGING = ML.ml().getString(R.string.error_update_article_mass_values);
    public static final String ERROR_UPDATE_ARTICLE_WS_CALL = ML.ml().getString(R.string.error_update_article_ws);
    /**
     * CODE_REQUIRED reads error_update_article_codes_value, while CODE_TYPE_REQUIRED, on the next
     * line, reads a separate id ending in value_required. The two texts are independent.
     */
    public static final String ERROR_UPDATE_ARTICLE_CODE_REQUIRED = ML.ml().getString(R.string.error_update_article_codes_value);
    public static final String ERROR_UPDATE_ARTICLE_CODE_TYPE_REQUIRED = ML.ml().getString(R.string.error_update_article_code_type_value_required);
    public static final String ERROR_UPDATE_ARTICLE_CODE_SUB_QUANTITY_REQUIRED = ML.ml().getString(R.string.error_update_article_code_sub_quantity_required);
    public static final String ERROR_UPDATE_ARTICLE_ATTRIBUTE_COMMIT_CHANGES = ML.ml().getString(R.string.error_update_article_attribute_commit_changes);

    /**
     * INFO_SUCCESSFUL_UPDATE reads info_update_article_successful. It sits outside the info group
     * but follows the same one-time lookup.
     */
    public static final String INFO_SUCCESSFUL_UPDATE = ML.ml().getString(R.string.info_update_article_successful);
    /**
     * ERROR_SCANNING_DATA_FROM_QR_CODE sits apart from the ERROR_SCANNING_ run. It reads a
     * different resource from ERROR_SCANNING_GETTING_CONTENT_QR_CODE despite the similar names.
     */
    public static final String ERROR_SCANNING_DATA_FROM_QR_CODE = ML.ml().getString(R.string.error_scanning_data_from_qr_code);
    /**
     * The last initializer: its getString call is the 332nd and final one of the pass. Only after
     * it returns is the class initialized and the first field read completed.
     */
    public static final String ERROR_LOADING_UPDATE_ARTICLE_FEATURES_LIST = ML.ml().getString(R.string.error_loading_update_article_features_list);
}
