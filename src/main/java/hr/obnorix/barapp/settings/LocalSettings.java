/*
 * Keeps one process-wide copy of the app's settings and mirrors it in the default
 * SharedPreferences file. loadSettings fills the fields from stored values, falling back to
 * resource strings or literal defaults, and on the first run also rewrites a plain http update
 * address to https. Most setters change a field and then write the same key, so memory and storage
 * agree without a reload, while the getters serve the in-memory values and several turn stored
 * text into numbers with fallbacks. Locale codes live in static fields so that the static
 * updateContextConfigurationLocale can apply them to any Context's resources. Call loadSettings
 * before reading values; until then getters return Java defaults such as null, 0 and false.
 */
package hr.obnorix.barapp.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.api.services.drive.Drive;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.SimpleCostCenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads go through the IfcLocalSettings getters; writes go through the extra public methods here,
 * each of which takes a Context because it opens the default SharedPreferences again on every
 * call.
 */
public final class LocalSettings implements IfcLocalSettings {
	/**
	 * Created lazily by getInstance and kept for the life of the process, so its fields act as
	 * state shared by every caller that holds the instance.
	 */
	private static LocalSettings sInstance;
	/**
	 * Day-only pattern for the last-logged-user stamp: time of day is dropped, so the stamp
	 * compares equal for the whole calendar day in the device's default time zone.
	 */
	private static final String DATE_FORMAT = "dd.MM.yyyy";
	
	//ADMIN SHARED PREFERENCES KEYS
	private static final String SOURCE_OF_DATA = "Izvor podataka";
	private static final String TYPE_OF_SCANNER = "Tip skenera";
	private static final String TYPE_OF_SCALE = "Tip vage";
	private static final String TYPE_OF_PRINTER = "Tip printera";
	private static final String PRINTER_MODEL = "Model printera";
	private static final String PRINTER_DEVICE_CATEGORY = "Vrste printera";
	private static final String BARCODE_PREFIX = "Barcode Prefix";
	private static final String BARCODE_POSTFIX = "Barcode Postfix";
	private static final String SMTP_HOST = "SMTP Host";
	private static final String SMTP_PORT = "SMTP Port";
	private static final String SMTP_USERNAME = "SMTP Korisnicko Ime";
	private static final String SMTP_PASSWORD = "SMTP Lozinka";
	private static final String SMTP_EMAIL_PASSWORD = "Email Lozinka";
	private static final String SMTP_EMAIL_ADRESS = "Email Adresa";
	private static final String SMTP_RECEPIENTS_EMAIL = "Email Adresa Primatelja";
	private static final String WS_PROTOCOL = "Web Service Protocol";
	private static final String WS_HOST = "Web Service Host";
	private static final String WS_PORT = "Web Service Port";
	private static final String WS_PATH = "Web Service Path";
	private static final String WS_USERNAME = "Korisnicko Ime";
	private static final String WS_PASSWORD = "Password";
	private static final String WS_THREADS = "Threads";
	private static final String WS_CONNECT_TIMEOUT = "Connect Timeout";
	private static final String WS_READ_TIMEOUT = "Read Timeout";
	private static final String WS_WRITE_TIMEOUT = "Write Timeout";
	private static final String UPDATE_AUTHENTICATION_USERNAME = "Http Autentikacija Korisnicko Ime";
	private static final String UPDATE_AUTHENTICATION_PASSWORD = "Http Autentikacija Lozinka";
	private static final String UPDATE_DOWNLOAD_URL = "Download Path";
	private static final String UPDATE_APK = "Apk";
	//APP SHARED PREFERENCES KEYS
	private static final String ANDROID_DEVICE_ID = "Android ID";
	private static final String ERP_ID = "ERP ID";
	private static final String ERP_DESCRIPTION = "ERP ID DESCRIPTION";
	private static final String RT_CODE_LAYOUT = "Pozicija barkod polja";
	private static final String APPLICATION_LANGUAGE = "Jezik";
	private static final String THEME = "Tema";
	private static final String SHOW_LOT = "Prikaži LOT";
	private static final String SHOW_SHORT_ARTICLE_NAME = "Prikaz naziva artikla";
	private static final String CHECK_UP = "Pretraga artikla u realnom vremenu";
	private static final String GROSS_TARE_NET = "Bruto-tara-neto";
	private static final String SHOW_NAVIGATION_KEYS = "Prikaži nav tipke";
	private static final String SHOW_ALL_SCAN_LIST_ITEMS = "Prikaži sva skeniranja";
	private static final String SHOW_CONFIRMATION_ON_SUCCESSFUL_SAVE = "Prikaži potvrdu kod uspješnog spremanja skeniranja";
	private static final String BLUETOOTH_SCANNER_KEY = "Paired bluetooth scanner";
	private static final String BLUETOOTH_SCALE_KEY = "Paired bluetooth scale";
	private static final String BLUETOOTH_PRINTER_KEY = "Paired bluetooth printer";
	private static final String CAMERA_SCANNER_ROTATION_LOCKED = "Camera scanner orientation locked";
	private static final String LAST_ADDITIONAL_BUTTON_USED_VALUE = "Last additionl button used value";
	private static final String SELECTED_ERROR_SOUND = "selected error sound";
	private static final String SELECTED_SUCCESSFUL_SOUND = "selected successful sound";
	private static final String SELECTED_SHARE_TO_PACKAGE_NAME = "selected share to package name";
	private static final String SELECTED_SHARE_TO_CLASS_NAME = "selected share to class name";
	private static final String SELECTED_PREVIEW_IMAGE_PACKAGE_NAME = "selected preview image package name";
	private static final String SELECTED_PREVIEW_IMAGE_CLASS_NAME = "selected preview image class name";
	private static final String SELECTED_PREVIEW_VIDEO_PACKAGE_NAME = "selected preview video package name";
	private static final String SELECTED_PREVIEW_VIDEO_CLASS_NAME = "selected preview video class name";
	private static final String REMEMBER_SELECTED_SHARE_OPTION_KEY = "Zapamti odabrani način dijeljenja";
	private static final String REMEMBER_SELECTED_PREVIEW_MEDIA_OPTION_KEY = "Zapamti odabrani način otvaranja medijskog zapisa";
	private static final String REMEMBER_SELECTED_GOOGLE_MAIL_ACCOUNT = "Zapamti odabrani Google račun e-pošte";
	private static final String ENABLE_VIBRATION = "Uključi vibraciju";
	private static final String ENABLE_ARTICLE_ALERT_SOUND = "Uključi zvuk poruke upozorenja";
	private static final String RT_CODE_LAYOUT_SELECTED_ARRAY_POSITION = "Rt code layout selected array position";
	private static final String THEME_SELECTED_ARRAY_POSITION = "Theme selected array position";
	private static final String LOCALE_SELECTED_LANGUAGE = "Locale selected language";
	/**
	 * The trailing space is part of the key, so code reading this value through another key string
	 * must include it too.
	 */
	private static final String LOCALE_SELECTED_COUNTRY = "Locale selected country ";
	/**
	 * A missing entry reads as true, so a fresh install counts as a first launch until
	 * loadSettings stores false.
	 */
	private static final String FIRST_LAUNCH = "first launch";
	private static final String LAST_ARTICLE_SYNC_DATE = "Datum zadnje sinkronizacije artikla";
	/**
	 * Holds text built by setLastPsMtSync, one "ps-mt," piece per cost center.
	 */
	private static final String LAST_PS_MT_SYNC = "Last ps mt sync";
	private static final String LAST_SYNC_USER = "Last user sync";
	private static final String LAST_LOGGED_USER = "Last logged user";
	/**
	 * Day stamp written together with LAST_LOGGED_USER; getLastLoggedUser clears the user when
	 * this stamp is not today's.
	 */
	private static final String LAST_LOGGED_USER_DATE = "Last logged user date";
	private static final String SCANNING_INFO_LAYOUT_TYPE = "scanning info layout type";

	/**
	 * ADMIN SETTINGS VARIABLES
	 */
	private String webServiceSourceOfData;
	private String typeOfScanner;
	private String typeOfScale;
	private String typeOfPrinter;
	private String printerModel;
	private String printerDeviceCategory;
	private String barcodePrefix;
	private String barcodePostfix;
	private String sMTPHost;
	private String sMTPPort;
	private String sMTPUsername;
	private String sMTPPassword;
	private String email;
	private String emailPassword;
	private String recipientsEmail;
	private String webServiceProtocol;
	private String webServiceHost;
	/**
	 * Kept as raw text; getWebServicePort converts it and supplies a fallback on every call.
	 */
	private String webServicePort;
	private String webServicePath;
	private String webServiceUsername;
	private String webServicePassword;
	/**
	 * Parsed to int when loaded, unlike the timeouts, so bad text fails in loadSettings instead of
	 * in a getter.
	 */
	private int webServiceThreads;
	/**
	 * The three timeouts stay as text and are converted by their getters, each with its own
	 * fallback.
	 */
	private String webServiceConnectTimeout;
	private String webServiceReadTimeout;
	private String webServiceWriteTimeout;
	private String updateAuthenticationUsername;
	private String updateAuthenticationPassword;
	private String updateDownloadUrl;
	private String updateApk;
	/**
	 * APPLICATION SETTINGS VARIABLES
	 */
	private String rtCodeLayout;
	private int rtCodeLayoutSelectedArrayPosition;
	private String applicationLanguage;
	private String androidDeviceID;
	private int erpId;
	private String erpDescription;
	private String bluetoothScannerName;
	private String bluetoothScaleName;
	private String bluetoothPrinterName;
	private String selectedShareToClassName;
	private String selectedShareToPackageName;
	private String selectedPreviewImagePackageName;
	private String selectedPreviewImageClassName;
	private String selectedPreviewVideoPackageName;
	private String selectedPreviewVideoClassName;
	private boolean rememberSelectedShareOption;
	private boolean rememberSelectedPreviewMediaOption;
	private boolean rememberSelectedGoogleMailAccount;
	private boolean cameraScannerRotationLocked;
	private String lastAdditionalButtonUsedValue;
	private String lastArticleSyncDate;
	private String lastPsMtSync;
	private String lastSyncUser;
	private int selectedErrorSound;
	private int selectedSuccessfulSound;
	private boolean grossTareNet;
	private boolean checkUp;
	private boolean vibrationEnabled;
	private boolean articleAlertSoundEnabled;
	/**
	 * Both fields are reassigned at the start of every read or write, so they carry no state from
	 * one call to the next; they simply hold whatever was used last.
	 */
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor preferencesEditor;
	private String mTheme;
	/**
	 * Static so that the static updateContextConfigurationLocale can read them without an
	 * instance; loadSettings and setApplicationLanguage assign them.
	 */
	private static String localeSelectedLanguage;
	private static String localeSelectedCountry;
	private int themeSelectedArrayPosition;
	private boolean showNavigationKeys;
	private boolean showAllScanListItems;
	private boolean showConfirmationOnSuccessfulSave;
	private boolean showLot;
	private boolean showShortArticleName;
	/**
	 * Held only in memory: it is never written to preferences, and loadSettings sets it back to
	 * null.
	 */
	private Drive googleDriveService;
	private String scanningInfoLayoutType;

	/**
	 * Private so that getInstance is the only way to get an instance.
	 */
	private LocalSettings() {
	}

    /**
	 * Return non null instance of LocalSettings singleton
	 * @return LocalSettings
	 */
	public static synchronized LocalSettings getInstance() {
		// The method is synchronized, so two threads calling it at once still share one instance.
		if (sInstance == null) {
			sInstance = new LocalSettings();
		}
		return sInstance;
	}


	/**
	 * Writes any string key without touching the in-memory field for that key, so getters keep the
	 * old value until loadSettings runs again; String.valueOf turns a null value into the text
	 * "null".
	 */
	public void saveValue(String key, String value, Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(key, String.valueOf(value));
		preferencesEditor.apply();
	}

	/**
	 * Like saveValue but for booleans; loadSettings uses it to clear FIRST_LAUNCH, and no field
	 * here is updated by it.
	 */
	public void saveBooleanValue(String key, boolean value, Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putBoolean(key, value);
		preferencesEditor.apply();
	}

	public void setAndroidDeviceId(String androidDeviceId, Context context) {
		this.androidDeviceID = androidDeviceId;
        sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        // A null id is stored as the text "null" while the field holds null. loadSettings reads
        // this key back, so after a reload a stored null id reads as the text "null".
        preferencesEditor.putString(ANDROID_DEVICE_ID, String.valueOf(androidDeviceId));
        preferencesEditor.apply();
	}

	/**
	 * The id is stored as text and loadSettings parses it back with Integer.parseInt, where a
	 * missing key yields -1.
	 */
	public void setErpId(int erpId, String erpDescription, Context context) {
		this.erpId = erpId;
		this.erpDescription = erpDescription;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(ERP_ID, String.valueOf(erpId));
        preferencesEditor.putString(ERP_DESCRIPTION, erpDescription);
        preferencesEditor.apply();
	}
	
	/**
	 * The value may be null here; loadSettings also reads a missing key back as null.
	 */
	public void setLastAdditionalButtonUsedValue(String lastAdditionalButtonUsedValue, Context context) {
		this.lastAdditionalButtonUsedValue = lastAdditionalButtonUsedValue;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(LAST_ADDITIONAL_BUTTON_USED_VALUE, lastAdditionalButtonUsedValue);
        preferencesEditor.apply();
	}

	public void setSelectedErrorSound(int selectedErrorSound, Context context) {
		this.selectedErrorSound = selectedErrorSound;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putInt(SELECTED_ERROR_SOUND, selectedErrorSound);
        preferencesEditor.apply();
	}

	public void setSelectedSuccessfulSound(int selectedSuccessfulSound, Context context) {
		this.selectedSuccessfulSound = selectedSuccessfulSound;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putInt(SELECTED_SUCCESSFUL_SOUND, selectedSuccessfulSound);
        preferencesEditor.apply();
	}

	/**
	 * Package and class name are stored as a pair under two keys in one apply, so they are written
	 * together.
	 */
	public void setSelectedSendTo(String selectedShareToPackageName, String selectedShareToClassName, Context context) {
		this.selectedShareToPackageName = selectedShareToPackageName;
		this.selectedShareToClassName = selectedShareToClassName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(SELECTED_SHARE_TO_PACKAGE_NAME, selectedShareToPackageName);
        preferencesEditor.putString(SELECTED_SHARE_TO_CLASS_NAME, selectedShareToClassName);
        preferencesEditor.apply();
	}


	public void setSelectedPreviewImage(String selectedPreviewImagePackageName, String selectedPreviewImageClassName, Context context) {
		this.selectedPreviewImagePackageName = selectedPreviewImagePackageName;
		this.selectedPreviewImageClassName = selectedPreviewImageClassName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(SELECTED_PREVIEW_IMAGE_PACKAGE_NAME, selectedPreviewImagePackageName);
        preferencesEditor.putString(SELECTED_PREVIEW_IMAGE_CLASS_NAME, selectedPreviewImageClassName);
        preferencesEditor.apply();
	}

	public void setSelectedPreviewVideo(String selectedPreviewVideoPackageName, String selectedPreviewVideoClassName, Context context) {
		this.selectedPreviewVideoPackageName = selectedPreviewVideoPackageName;
		this.selectedPreviewVideoClassName = selectedPreviewVideoClassName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(SELECTED_PREVIEW_VIDEO_PACKAGE_NAME, selectedPreviewVideoPackageName);
        preferencesEditor.putString(SELECTED_PREVIEW_VIDEO_CLASS_NAME, selectedPreviewVideoClassName);
        preferencesEditor.apply();
	}

	/**
	 * Finds the theme's index by exact string match against the themes array in the current
	 * language and stores name and index together. If the name is not in the array, the index
	 * keeps its previous value and that old index is what gets stored.
	 */
	public void setTheme(String mTheme, Context context) {
		this.mTheme = mTheme;
		String[] themesArray = context.getResources().getStringArray(R.array.settings_themes_array);
		for(int loop = 0; loop < themesArray.length; loop++) {
			// A null theme name throws NullPointerException here, before anything is written.
			if(mTheme.equals(context.getResources().getStringArray(R.array.settings_themes_array)[loop])) {
				this.themeSelectedArrayPosition = loop;
				break;
			}
		}
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(THEME, mTheme);
        // The index is what setApplicationLanguage later uses to fetch the theme name in a newly
        // chosen language.
        preferencesEditor.putInt(THEME_SELECTED_ARRAY_POSITION, themeSelectedArrayPosition);
        preferencesEditor.apply();
	}

	/**
	 * Same lookup as setTheme, over the bar-code position array: an unmatched name leaves the
	 * previous index in place and stores it beside the new name.
	 */
	public void setRtCodeLayout(String rtCodeLayout, Context context) {
		this.rtCodeLayout = rtCodeLayout;
		String[] rtCodeLayoutArray = context.getResources().getStringArray(R.array.settings_bar_code_position_array);
		for(int loop = 0; loop < rtCodeLayoutArray.length; loop++) {
			if(rtCodeLayout.equals(context.getResources().getStringArray(R.array.settings_bar_code_position_array)[loop])) {
				this.rtCodeLayoutSelectedArrayPosition = loop;
				break;
			}
		}
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(RT_CODE_LAYOUT, rtCodeLayout);
        preferencesEditor.putInt(RT_CODE_LAYOUT_SELECTED_ARRAY_POSITION, rtCodeLayoutSelectedArrayPosition);
        preferencesEditor.apply();
	}

	//Sets locale language and country codes and stores theme and barcode layout names in the new language
	public void setApplicationLanguage(String localeSelectedLanguage, String localeSelectedCountry, Context context) {
		// The static fields must be set before updateContextConfigurationLocale, because that
		// method builds the Locale from them rather than from its arguments.
		LocalSettings.localeSelectedLanguage = localeSelectedLanguage;
		LocalSettings.localeSelectedCountry = localeSelectedCountry;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(LOCALE_SELECTED_LANGUAGE, localeSelectedLanguage);
        preferencesEditor.putString(LOCALE_SELECTED_COUNTRY, localeSelectedCountry);
        // Changes the resources of the given context in place, so the string arrays read below
        // come back in the new language.
        updateContextConfigurationLocale(context);

        // Re-reads the names by their saved indexes, e.g. index 1 now yields the second theme name
        // in the new language, so stored names match the language. An index beyond the array
        // throws ArrayIndexOutOfBoundsException before apply runs, leaving the locale pending and
        // unsaved while the static fields already hold the new codes.
        this.mTheme = context.getResources().getStringArray(R.array.settings_themes_array)[themeSelectedArrayPosition];
        this.rtCodeLayout = context.getResources().getStringArray(R.array.settings_bar_code_position_array)[rtCodeLayoutSelectedArrayPosition];
		// All four keys go into the same editor and are saved by the one apply below.
		preferencesEditor.putString(THEME, mTheme);
        preferencesEditor.putString(RT_CODE_LAYOUT, rtCodeLayout);
        preferencesEditor.apply();
	}

    /**
     * Builds a Locale from the static language and country codes, makes it the JVM default and
     * pushes it into the context's resource configuration. It needs loadSettings or
     * setApplicationLanguage to have set the codes first.
     */
    public static Context updateContextConfigurationLocale(Context context) {
        // The language code is lower-cased; a null language code throws NullPointerException here.
        Locale locale = new Locale(localeSelectedLanguage.toLowerCase(), localeSelectedCountry);
        // The default locale is process-wide, so later default-locale formatting anywhere in the
        // app, including SimpleDateFormat in this class, uses the new locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        // The resources are updated in place; below API 25 also with layout direction taken from
        // the locale so right-to-left languages flip. The method returns the same context it was
        // given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

	@Override
	public String getWebServiceSourceOfData() {
		return webServiceSourceOfData;
	}

	@Override
	public String getTypeOfScanner() {
		return typeOfScanner;
	}

	@Override
	public String getTypeOfScale() {
		return typeOfScale;
	}

	@Override
	public String getTypeOfPrinter() {
		return typeOfPrinter;
	}

	@Override
	public String getPrinterModel() {
		return printerModel;
	}

	@Override
	public String getPrinterDeviceCategory() {
		return printerDeviceCategory;
	}

	@Override
	public String getSmtpHost() {
		return sMTPHost;
	}

	@Override
	public String getSmtpPort() {
		return sMTPPort;
	}

	@Override
	public String getSmtpUsername() {
		return sMTPUsername;
	}

	@Override
	public String getSmtpPassword() {
		return sMTPPassword;
	}

	@Override
	public String getSmtpEmail() {
		return email;
	}

	@Override
	public String getSmtpEmailPassword() {
		return emailPassword;
	}

	@Override
	public String getSmtpRecepientEmail() {
		return recipientsEmail;
	}

	@Override
	public String getWebServiceProtocol() {
		return webServiceProtocol;
	}

	@Override
	public String getWebServiceHost() {
		return webServiceHost;
	}

	@Override
	public int getWebServicePort() {
		// Example: "8080" returns 8080, while null, empty text, "-1" or "80a" fall back to 80
		// since isNumeric accepts only digits. A digit string too large for an int, such as
		// "99999999999", passes the check but makes Integer.valueOf throw NumberFormatException.
		if(StringUtils.isNumeric(webServicePort)) {
			return Integer.valueOf(webServicePort);
		} else {
			return 80;
		}
	}

	@Override
	public String getWebServicePath() {
		return webServicePath;
	}

	@Override
	public String getWebServiceUsername() {
		return webServiceUsername;
	}

	@Override
	public String getWebServicePassword() {
		return webServicePassword;
	}

	@Override
	public int getWebServiceConnectTimeout() {
		// Same conversion as getWebServicePort: digit-only text is parsed, anything else yields
		// 10. The read timeout below falls back to 30 and the write timeout to 10.
		if(StringUtils.isNumeric(webServiceConnectTimeout)) {
			return Integer.valueOf(webServiceConnectTimeout);
		} else {
			return 10;
		}
	}

	@Override
	public int getWebServiceReadTimeout() {
		if(StringUtils.isNumeric(webServiceReadTimeout)) {
			return Integer.valueOf(webServiceReadTimeout);
		} else {
			return 30;
		}
	}

	@Override
	public int getWebServiceWriteTimeout() {
		if(StringUtils.isNumeric(webServiceWriteTimeout)) {
			return Integer.valueOf(webServiceWriteTimeout);
		} else {
			return 10;
		}
	}

	@Override
	public String getUpdateAuthenticationUsername() {
		return updateAuthenticationUsername;
	}

	@Override
	public String getUpdateAuthenticationPassword() {
		return updateAuthenticationPassword;
	}

	@Override
	public String getUpdateDownloadUrl() {
		return updateDownloadUrl;
	}

	@Override
	public String getUpdateApk() {
		return updateApk;
	}

	@Override
	public String getBarcodePrefix() {
		return barcodePrefix;
	}
	
	@Override
	public String getBarcodePostfix() {
		return barcodePostfix;
	}

    @Override
    public int getWebServiceParallelConnections() {
        // Returns the thread count parsed in loadSettings; before loadSettings it is 0.
        return webServiceThreads;
    }

	@Override
	public String getAndroidDeviceId() {
		return androidDeviceID;
	}

	@Override
	public int getErpId() {
		return erpId;
	}

	@Override
	public String getErpDescription() {
		return erpDescription;
	}

	@Override
	public String getBluetoothScannerName() {
		return bluetoothScannerName;
	}

	@Override
	public String getBluetoothScaleName() {
		return bluetoothScaleName;
	}

	@Override
	public String getBluetoothPrinterName() {
		return bluetoothPrinterName;
	}

	@Override
	public int getRtCodeLayoutSelectedArrayPosition() {
		return rtCodeLayoutSelectedArrayPosition;
	}

	@Override
	public String getApplicationLanguage() {
		// Loaded from preferences only; setApplicationLanguage changes the locale codes, not this
		// field.
		return applicationLanguage;
	}

	@Override
	public String getLocaleSelectedLanguage() {
		// Reads the static field, so every caller sees the codes last set through loadSettings or
		// setApplicationLanguage.
		return localeSelectedLanguage;
	}

	@Override
	public String getLocaleSelectedCountry() {
		return localeSelectedCountry;
	}

	@Override
	public boolean getShowShortArticleName() {
		return showShortArticleName;
	}

	@Override
	public boolean getCheckUp() {
		return checkUp;
	}
	
	@Override
	public boolean getGrossTareNet() {
		return grossTareNet;
	}
	
	@Override
	public boolean getShowLot() {
		return showLot;
	}

	@Override
	public boolean getShowNavigationKeys() {
		return showNavigationKeys;
	}
	
	@Override
	public boolean getShowAllScanListItems() {
		return showAllScanListItems;
	}
	
	@Override
	public boolean getShowConfirmationOnSuccessfulSave() {
		return showConfirmationOnSuccessfulSave;
	}
	
	@Override
	public int getThemeSelectedArrayPosition() {
		return themeSelectedArrayPosition;
	}
	
	@Override
	public boolean getOrientationLocked() {
		// Loaded from CAMERA_SCANNER_ROTATION_LOCKED; no setter here writes that key.
		return cameraScannerRotationLocked;
	}
	
	@Override
	public String getLastAdditionalButtonUsedValue() {
		return lastAdditionalButtonUsedValue;
	}
	
	@Override
	public int getSelectedErrorSound() {
		return selectedErrorSound;
	}

	@Override
	public int getSelectedSuccessfulSound() {
		return selectedSuccessfulSound;
	}

	@Override
	public boolean getVibrationEnabled() {
		return vibrationEnabled;
	}
	
	@Override
	public boolean getArticleAlertSoundEnabled() {
		return articleAlertSoundEnabled;
	}

	@Override
	public String getSelectedShareToClassName() {
		return selectedShareToClassName;
	}

	@Override
	public String getSelectedShareToPackageName() {
		return selectedShareToPackageName;
	}
	
	@Override
	public boolean getRememberSelectedShareOptionEnabled() {
		// This flag and the two below have no setter in this class; loadSettings reads each with a
		// default of true.
		return rememberSelectedShareOption;
	}

	@Override
	public String getSelectedPreviewImagePackageName() {
		return selectedPreviewImagePackageName;
	}

	@Override
	public String getSelectedPreviewImageClassName() {
		return selectedPreviewImageClassName;
	}

	@Override
	public String getSelectedPreviewVideoPackageName() {
		return selectedPreviewVideoPackageName;
	}

	@Override
	public String getSelectedPreviewVideoClassName() {
		return selectedPreviewVideoClassName;
	}
	
	@Override
	public boolean getRememberSelectedPreviewMediaOption() {
		return rememberSelectedPreviewMediaOption;
	}

	@Override
	public boolean getRememberSelectedGoogleMailAccount() {
		return rememberSelectedGoogleMailAccount;
	}

	@Override
	public Drive getGoogleDriveService() {
		// Null until setGoogleDriveService is called after the most recent loadSettings.
		return this.googleDriveService;
	}

	@Override
	public String getLastArticleSyncDate() {
		return lastArticleSyncDate;
	}

	@Override
	public String getLastPsMtSync(){
		// Holds the text built by setLastPsMtSync or loaded from preferences;
		// comparePsMtListWithLastPsMt compares against this field, not the stored value.
		return lastPsMtSync;
	}

	@Override
	public String getLastSyncUser() {
		return lastSyncUser;
	}

	@Override
	public String getScanningInfoLayoutType() {
		return scanningInfoLayoutType;
	}

	/**
	 * Returns the stored last user only while its day stamp equals today's date formatted with
	 * DATE_FORMAT; otherwise the stored user is cleared and an empty string returned. It reads
	 * preferences directly, so no field caches this value.
	 */
	public String getLastLoggedUser(Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String lastLoggedUserDate = sharedPreferences.getString(LAST_LOGGED_USER_DATE, "");
		SimpleDateFormat sdfTime = new SimpleDateFormat(DATE_FORMAT);
		String now = sdfTime.format(new Date());
		// StringUtils.equals is null-safe; a missing stamp reads as "" and never equals today, so
		// the user is cleared.
		if(!StringUtils.equals(lastLoggedUserDate, now)) {
			preferencesEditor = sharedPreferences.edit();
			// apply updates the in-memory preferences at once and writes to disk later, so the
			// read below already sees the empty string.
			preferencesEditor.putString(LAST_LOGGED_USER, "");
			preferencesEditor.apply();
		}
		return sharedPreferences.getString(LAST_LOGGED_USER, "");
	}

	/**
	 * Saves the user and today's day stamp in one apply, so getLastLoggedUser returns this user
	 * for the rest of the day.
	 */
	public void setLastLoggedUser(Context context, String lastLoggedUser) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(LAST_LOGGED_USER, lastLoggedUser);
		SimpleDateFormat sdfTime = new SimpleDateFormat(DATE_FORMAT);
		Date currentDate = new Date();
		preferencesEditor.putString(LAST_LOGGED_USER_DATE, sdfTime.format(currentDate));
		preferencesEditor.apply();
	}

	/**
	 * This and the boolean setters that follow each update one field and its key in a single
	 * apply.
	 */
	public void setShowShortArticleName(boolean showShortArticleName, Context context) {
		this.showShortArticleName = showShortArticleName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(SHOW_SHORT_ARTICLE_NAME, showShortArticleName);
        preferencesEditor.apply();
	}

	public void setCheckUp(boolean checkUp, Context context) {
		this.checkUp = checkUp;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(CHECK_UP, checkUp);
        preferencesEditor.apply();
	}
	
	public void setGrossTareNet(boolean grossTareNet, Context context) {
		this.grossTareNet = grossTareNet;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(GROSS_TARE_NET, grossTareNet);
        preferencesEditor.apply();
	}

	public void setShowLot(boolean showLot, Context context) {
		this.showLot = showLot;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(SHOW_LOT, showLot);
        preferencesEditor.apply();
	}

	public void setShowNavigationKeys(boolean showNavigationKeys, Context context) {
		this.showNavigationKeys = showNavigationKeys;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(SHOW_NAVIGATION_KEYS, showNavigationKeys);
        preferencesEditor.apply();
	}
	
	public void setShowAllScanListItems(boolean showAllScanListItems, Context context) {
		this.showAllScanListItems = showAllScanListItems;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(SHOW_ALL_SCAN_LIST_ITEMS, showAllScanListItems);
        preferencesEditor.apply();
	}
	

	public void setShowConfirmationOnSuccessfulSave(boolean showConfirmationOnSuccessfulSave, Context context) {
		this.showConfirmationOnSuccessfulSave = showConfirmationOnSuccessfulSave;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean(SHOW_CONFIRMATION_ON_SUCCESSFUL_SAVE, showConfirmationOnSuccessfulSave);
        preferencesEditor.apply();
	}

	public void setBluetoothScannerName(String deviceName, Context context) {
		this.bluetoothScannerName = deviceName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(BLUETOOTH_SCANNER_KEY, deviceName);
        preferencesEditor.apply();
	}
	
	public void setBluetoothScaleName(String deviceName, Context context) {
		this.bluetoothScaleName = deviceName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(BLUETOOTH_SCALE_KEY, deviceName);
        preferencesEditor.apply();
	}

	/**
	 * The sync date is kept as text exactly as given; nothing here parses or checks it.
	 */
	public void setLastArticleSyncDate(String lastArticleSyncDate, Context context) {
		this.lastArticleSyncDate = lastArticleSyncDate;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(LAST_ARTICLE_SYNC_DATE, lastArticleSyncDate);
        preferencesEditor.apply();
	}

	public void setLastUserSync(String lastUserSync, Context context) {
		this.lastSyncUser = lastUserSync;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(LAST_SYNC_USER, lastUserSync);
		preferencesEditor.apply();
	}

	/**
	 * Builds one "ps-mt," piece per cost center, in list order, e.g. centers (1,2) and (3,4) give
	 * "1-2,3-4,"; an empty list gives "" and a null list throws NullPointerException. The field is
	 * replaced first, then stored.
	 */
	public void setLastPsMtSync(List<SimpleCostCenter> selectedSimpleCostCenterList, Context context){
		lastPsMtSync = "";
		for(int i = 0; i < selectedSimpleCostCenterList.size(); i++){
			lastPsMtSync += selectedSimpleCostCenterList.get(i).getPs() + "-" + selectedSimpleCostCenterList.get(i).getMt() + ",";
		}
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(LAST_PS_MT_SYNC, lastPsMtSync);
		preferencesEditor.apply();
	}

	/**
	 * Rebuilds the same text as setLastPsMtSync and compares it with the last saved text, so order
	 * matters: (3,4),(1,2) gives "3-4,1-2," and does not match "1-2,3-4,". An empty list matches
	 * when nothing has been saved, because both sides are "".
	 */
	public boolean comparePsMtListWithLastPsMt(List<SimpleCostCenter> selectedSimpleCostCenterList){
		String currentPsMtList = "";
		for(int i = 0; i < selectedSimpleCostCenterList.size(); i++){
			currentPsMtList += selectedSimpleCostCenterList.get(i).getPs() + "-" + selectedSimpleCostCenterList.get(i).getMt() + ",";
		}
		// Compares against the in-memory field, so loadSettings or setLastPsMtSync must have run
		// first for the result to reflect stored data.
		if(StringUtils.equals(currentPsMtList, lastPsMtSync)){
			return true;
		} else {
			return false;
		}
	}

	public void setBluetoothPrinterName(String deviceName, Context context) {
		this.bluetoothPrinterName = deviceName;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString(BLUETOOTH_PRINTER_KEY, deviceName);
        preferencesEditor.apply();
	}

	public void setScanningInfoLayoutType(String scanningInfoLayoutType, Context context) {
		this.scanningInfoLayoutType = scanningInfoLayoutType;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = sharedPreferences.edit();
		preferencesEditor.putString(SCANNING_INFO_LAYOUT_TYPE, scanningInfoLayoutType);
		preferencesEditor.apply();
	}

	/**
	 * Kept only in memory; the next loadSettings sets it back to null.
	 */
	public void setGoogleDriveService (Drive googleDriveService) {
		this.googleDriveService = googleDriveService;
	}
	
    /**
     * Overwrites every settings field from the default preferences, using resource strings or
     * literals where a key is missing. Run it before the getters are used and again after any
     * write through saveValue, since that write does not refresh fields.
     */
    public void loadSettings(Context context) {
    	Resources resources = context.getResources();
    	
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

    /*
     * ADMIN SETTINGS
     */
        webServiceSourceOfData = sharedPreferences.getString(SOURCE_OF_DATA, resources.getString(R.string.admin_settings_source_of_data_default_value));
        typeOfScanner = sharedPreferences.getString(TYPE_OF_SCANNER, resources.getString(R.string.admin_settings_scanner_type_default_value));
        typeOfScale = sharedPreferences.getString(TYPE_OF_SCALE, resources.getString(R.string.admin_settings_scale_type_default_value));
        typeOfPrinter = sharedPreferences.getString(TYPE_OF_PRINTER, resources.getString(R.string.admin_settings_printer_type_default_value));
        printerModel = sharedPreferences.getString(PRINTER_MODEL, resources.getString(R.string.admin_settings_printer_model_default_value));
        printerDeviceCategory = sharedPreferences.getString(PRINTER_DEVICE_CATEGORY, resources.getString(R.string.admin_settings_printer_device_category_default_value));
        barcodePrefix = sharedPreferences.getString(BARCODE_PREFIX, resources.getString(R.string.admin_settings_barcode_prefix_default_value));
        barcodePostfix = sharedPreferences.getString(BARCODE_POSTFIX, resources.getString(R.string.admin_settings_barcode_postfix_default_value));
    	// SMTP host and credentials default to empty text, while the port defaults to a resource
    	// value.
    	sMTPHost = sharedPreferences.getString(SMTP_HOST, "");
    	sMTPPort = sharedPreferences.getString(SMTP_PORT, resources.getString(R.string.admin_settings_smtp_port_value));
        sMTPUsername = sharedPreferences.getString(SMTP_USERNAME, "");
        sMTPPassword = sharedPreferences.getString(SMTP_PASSWORD, "");
        email = sharedPreferences.getString(SMTP_EMAIL_ADRESS, "");
        emailPassword = sharedPreferences.getString(SMTP_EMAIL_PASSWORD, "");
        recipientsEmail = sharedPreferences.getString(SMTP_RECEPIENTS_EMAIL, "");

    	selectedShareToClassName = sharedPreferences.getString(SELECTED_SHARE_TO_CLASS_NAME, "");
    	selectedShareToPackageName = sharedPreferences.getString(SELECTED_SHARE_TO_PACKAGE_NAME, "");
    	rememberSelectedShareOption = sharedPreferences.getBoolean(REMEMBER_SELECTED_SHARE_OPTION_KEY, true);

        selectedPreviewImagePackageName = sharedPreferences.getString(SELECTED_PREVIEW_IMAGE_PACKAGE_NAME, "");
        selectedPreviewImageClassName = sharedPreferences.getString(SELECTED_PREVIEW_IMAGE_CLASS_NAME, "");

        selectedPreviewVideoPackageName = sharedPreferences.getString(SELECTED_PREVIEW_VIDEO_PACKAGE_NAME, "");
        selectedPreviewVideoClassName = sharedPreferences.getString(SELECTED_PREVIEW_VIDEO_CLASS_NAME, "");
        rememberSelectedPreviewMediaOption = sharedPreferences.getBoolean(REMEMBER_SELECTED_PREVIEW_MEDIA_OPTION_KEY, true);
        rememberSelectedGoogleMailAccount = sharedPreferences.getBoolean(REMEMBER_SELECTED_GOOGLE_MAIL_ACCOUNT, true);
		googleDriveService = null;

        webServiceProtocol = sharedPreferences.getString(WS_PROTOCOL, resources.getString(R.string.admin_settings_web_service_protocol_default_value));
    	webServiceHost = sharedPreferences.getString(WS_HOST, resources.getString(R.string.admin_settings_web_service_host_default_value));
    	webServicePort = sharedPreferences.getString(WS_PORT, resources.getString(R.string.admin_settings_web_service_port_default_value));
        webServicePath = sharedPreferences.getString(WS_PATH, resources.getString(R.string.admin_settings_web_service_path_default_value));
        webServiceUsername = sharedPreferences.getString(WS_USERNAME, resources.getString(R.string.admin_settings_web_service_username_default_value));
        webServicePassword = sharedPreferences.getString(WS_PASSWORD, resources.getString(R.string.admin_settings_web_service_password_default_value));
        // Integer.parseInt throws NumberFormatException on non-numeric text, which ends
        // loadSettings here and leaves the fields below with their earlier values.
        webServiceThreads = Integer.parseInt(sharedPreferences.getString(WS_THREADS, resources.getString(R.string.admin_settings_number_of_threads_default_value)));
        webServiceConnectTimeout = sharedPreferences.getString(WS_CONNECT_TIMEOUT, resources.getString(R.string.admin_settings_web_service_connect_timeout_default_value));
        webServiceReadTimeout = sharedPreferences.getString(WS_READ_TIMEOUT, resources.getString(R.string.admin_settings_web_service_read_timeout_default_value));
        webServiceWriteTimeout = sharedPreferences.getString(WS_WRITE_TIMEOUT, resources.getString(R.string.admin_settings_web_service_write_timeout_default_value));
        // "-1" is the default when no ERP id has been stored, so getErpId returns -1 until
        // setErpId runs.
        erpId = Integer.parseInt(sharedPreferences.getString(ERP_ID, "-1"));
        erpDescription = sharedPreferences.getString(ERP_DESCRIPTION, "");
        // A missing device id stays null; setAndroidDeviceId writes it.
        androidDeviceID = sharedPreferences.getString(ANDROID_DEVICE_ID, null);
        updateAuthenticationUsername = sharedPreferences.getString(UPDATE_AUTHENTICATION_USERNAME, resources.getString(R.string.admin_settings_update_apk_basic_http_authentication_username_default_value));
        updateAuthenticationPassword = sharedPreferences.getString(UPDATE_AUTHENTICATION_PASSWORD, resources.getString(R.string.admin_settings_update_apk_basic_http_authentication_password_default_value));
        updateDownloadUrl = sharedPreferences.getString(UPDATE_DOWNLOAD_URL, resources.getString(R.string.admin_settings_update_apk_download_path_default_value));
        updateApk = sharedPreferences.getString(UPDATE_APK, resources.getString(R.string.admin_settings_update_apk_name_default_value));
        applicationLanguage = sharedPreferences.getString(APPLICATION_LANGUAGE, resources.getString(R.string.settings_application_language_default_value));
        // Filling the static locale fields here is what lets updateContextConfigurationLocale run
        // after a load.
        localeSelectedLanguage = sharedPreferences.getString(LOCALE_SELECTED_LANGUAGE, resources.getString(R.string.settings_application_locale_selected_language_default_value));
        localeSelectedCountry = sharedPreferences.getString(LOCALE_SELECTED_COUNTRY, resources.getString(R.string.settings_application_locale_selected_country_default_value));
    	rtCodeLayout = sharedPreferences.getString(RT_CODE_LAYOUT, resources.getString(R.string.settings_bar_code_position_default_value));
        // The index is read independently of the layout name and is not checked against the array
        // length.
        rtCodeLayoutSelectedArrayPosition = sharedPreferences.getInt(RT_CODE_LAYOUT_SELECTED_ARRAY_POSITION, 0);
        mTheme = sharedPreferences.getString(THEME, resources.getString(R.string.settings_themes_default_value));
        themeSelectedArrayPosition = sharedPreferences.getInt(THEME_SELECTED_ARRAY_POSITION, 0);
        // Guards only the theme: a stored index past the end of the themes array makes setTheme
        // store the default theme name and its index. setTheme reuses the same preferences file,
        // so the reads below are not affected.
        if(themeSelectedArrayPosition >= context.getResources().getStringArray(R.array.settings_themes_array).length) {
        	setTheme(resources.getString(R.string.settings_themes_default_value), context);
        }
        showLot = sharedPreferences.getBoolean(SHOW_LOT, false);
        showShortArticleName = sharedPreferences.getBoolean(SHOW_SHORT_ARTICLE_NAME, false);
        checkUp = sharedPreferences.getBoolean(CHECK_UP, false);
        grossTareNet = sharedPreferences.getBoolean(GROSS_TARE_NET, false);
        showNavigationKeys = sharedPreferences.getBoolean(SHOW_NAVIGATION_KEYS, true);
		showAllScanListItems = sharedPreferences.getBoolean(SHOW_ALL_SCAN_LIST_ITEMS, false);
		showConfirmationOnSuccessfulSave = sharedPreferences.getBoolean(SHOW_CONFIRMATION_ON_SUCCESSFUL_SAVE, true);
		bluetoothScannerName = sharedPreferences.getString(BLUETOOTH_SCANNER_KEY, "");
		bluetoothScaleName = sharedPreferences.getString(BLUETOOTH_SCALE_KEY, "");
		bluetoothPrinterName = sharedPreferences.getString(BLUETOOTH_PRINTER_KEY, "");
		cameraScannerRotationLocked = sharedPreferences.getBoolean(CAMERA_SCANNER_ROTATION_LOCKED, false);
		lastAdditionalButtonUsedValue = sharedPreferences.getString(LAST_ADDITIONAL_BUTTON_USED_VALUE, null);
		selectedErrorSound = sharedPreferences.getInt(SELECTED_ERROR_SOUND, 0);
		selectedSuccessfulSound = sharedPreferences.getInt(SELECTED_SUCCESSFUL_SOUND, 0);
		vibrationEnabled = sharedPreferences.getBoolean(ENABLE_VIBRATION, true);
		articleAlertSoundEnabled = sharedPreferences.getBoolean(ENABLE_ARTICLE_ALERT_SOUND, true);
        lastArticleSyncDate = sharedPreferences.getString(LAST_ARTICLE_SYNC_DATE, "");
		lastSyncUser = sharedPreferences.getString(LAST_SYNC_USER, "");
		lastPsMtSync = sharedPreferences.getString(LAST_PS_MT_SYNC, "");
		// Missing layout type falls back to the literal "TIP1".
		scanningInfoLayoutType = sharedPreferences.getString(SCANNING_INFO_LAYOUT_TYPE, "TIP1");


		// Read after all fields are loaded, because the block below works on the already loaded
		// updateDownloadUrl.
		boolean isFirstLaunch = sharedPreferences.getBoolean(FIRST_LAUNCH, true);

		// On first launch, switch a plain http update URL to https
		if (isFirstLaunch) {
            if (StringUtils.startsWith(updateDownloadUrl, "http:")) {
                updateDownloadUrl = StringUtils.removeStart(updateDownloadUrl, "http");
                String newUpdateUrl = "https" + updateDownloadUrl;
                updateDownloadUrl = newUpdateUrl;
                saveValue(UPDATE_DOWNLOAD_URL, newUpdateUrl, context);
            }
            // The flag is cleared whether or not the address changed, so the rewrite is tried only
            // on the first load.
            saveBooleanValue(FIRST_LAUNCH, false, context);
        }
    }
    
    @Override
    public String toString() {
    	// Lists the in-memory field values, not what is currently stored in preferences, so it
    	// reflects the last load and setters.
    	return "LocalSettings{" +
    			"webServiceSourceOfData='" + webServiceSourceOfData + '\'' +
    			", typeOfScanner='" + typeOfScanner + '\'' +
    			", typeOfScale='" + typeOfScale + '\'' +
    			", typeOfPrinter='" + typeOfPrinter + '\'' +
    			", printerModel='" + printerModel + '\'' +
    			", printerDeviceCategory='" + printerDeviceCategory + '\'' +
    			", barcodePrefix='" + barcodePrefix + '\'' +
    			", barcodePostfix='" + barcodePostfix + '\'' +
    			", androidDeviceId='" + androidDeviceID + '\'' +
				", erpId='" + erpId + '\'' +
				", erpDescription='" + erpDescription + '\'' +
    			", sMTPHost='" + sMTPHost + '\'' +
                ", sMTPPort='" + sMTPPort + '\'' +
                ", sMTPUsername='" + sMTPUsername + '\'' +
                ", sMTPPassword='" + sMTPPassword + '\'' +
                ", emailPassword='" + emailPassword + '\'' +
                ", email='" + email + '\'' +
                ", recipientsEmail='" + recipientsEmail + '\'' +
                ", webServiceProtocol='" + webServiceProtocol + '\'' +
                ", webServiceHost='" + webServiceHost + '\'' +
                ", webServicePort='" + webServicePort + '\'' +
                ", webServicePath='" + webServicePath + '\'' +
                ", webServiceUsername='" + webServiceUsername + '\'' +
                ", webServicePassword='" + webServicePassword + '\'' +
				", webServiceThreads='" + webServiceThreads + '\'' +
                ", webServiceConnectTimeout='" + webServiceConnectTimeout + '\'' +
                ", webServiceReadTimeout='" + webServiceReadTimeout + '\'' +
                ", webServiceWriteTimeout='" + webServiceWriteTimeout + '\'' +
                ", updateAuthenticationUsername='" + updateAuthenticationUsername + '\'' +
                ", updateAuthenticationPassword='" + updateAuthenticationPassword + '\'' +
                ", updateDownloadUrl='" + updateDownloadUrl + '\'' +
                ", updateApk='" + updateApk + '\'' +
                ", rtCodeLayout='" + rtCodeLayout + '\'' +
                ", rtCodeLayoutSelectedArrayPosition='" + rtCodeLayoutSelectedArrayPosition + '\'' +
                ", applicationLanguage='" + applicationLanguage + '\'' +
                ", localeSelectedLanguage='" + localeSelectedLanguage + '\'' +
                ", localeSelectedCountry='" + localeSelectedCountry + '\'' +
                ", showShortArticleName='" + showShortArticleName + '\'' +
                ", checkUp='" + checkUp + '\'' +
                ", grossTareNet='" + grossTareNet + '\'' +
				", showNavigationKeys='" + showNavigationKeys + '\'' +
				", showAllScanListItems='" + showAllScanListItems + '\'' +
				", showConfirmationOnSuccessfulSave='" + showConfirmationOnSuccessfulSave + '\'' +
                ", mTheme='" + mTheme + '\'' +
                ", themeSelectedArrayPosition='" + themeSelectedArrayPosition + '\'' +
                ", bluetoothDeviceName='" + bluetoothScannerName + '\'' +
				", bluetoothScaleName='" + bluetoothScaleName + '\'' +
                ", bluetoothPrinterName='" + bluetoothPrinterName + '\'' +
                ", cameraScannerRotationLocked='" + cameraScannerRotationLocked + '\'' +
                ", selectedErrorSound='" + selectedErrorSound + '\'' +
                ", selectedSuccessfulSound='" + selectedSuccessfulSound + '\'' +
                ", selectedShareToPackageName='" + selectedShareToPackageName + '\'' +
                ", selectedShareToClassName='" + selectedShareToClassName + '\'' +
                ", rememberSelectedShareOption='" + rememberSelectedShareOption + '\'' +
                ", selectedPreviewImagePackageName='" + selectedPreviewImagePackageName + '\'' +
                ", selectedPreviewImageClassName='" + selectedPreviewImageClassName + '\'' +
				", selectedPreviewVideoPackageName='" + selectedPreviewVideoPackageName + '\'' +
				", selectedPreviewVideoClassName='" + selectedPreviewVideoClassName + '\'' +
				", rememberSelectedPreviewMediaOption='" + rememberSelectedPreviewMediaOption + '\'' +
                ", rememberSelectedGoogleMailAccount='" + rememberSelectedGoogleMailAccount + '\'' +
                ", vibrationEnabled='" + vibrationEnabled + '\'' +
                ", articleAlertSoundEnabled='" + articleAlertSoundEnabled + '\'' +
                ", lastAdditionalButtonUsedValue='" + lastAdditionalButtonUsedValue + '\'' +
                ", lastArticleSyncDate='" + lastArticleSyncDate + '\'' +
				", lastPsMtSync='" + lastPsMtSync + '\'' +
        		", lastSyncUser='" + lastSyncUser + '\'' +
		        ", scanningInfoLayoutType='" + scanningInfoLayoutType + '\'' +
                ", showLot=" + showLot;
    }
}
