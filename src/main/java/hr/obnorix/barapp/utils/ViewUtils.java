/*
 * Builds and shows the app's dialogs, toasts and snackbars, and sends error reports out through
 * share or mail intents. The dialog methods put together a BarAppDialogFragment, and their report
 * buttons call shareMessage or shareHtmlException, which both build their body from
 * getExceptionBody, a block of app version, device, host and user details. shareMessage can
 * remember the share target the user picks: it registers the static receiver before opening a
 * chooser, and the chooser's broadcast stores the picked component in LocalSettings for the next
 * share. showCustomToast keeps the last Toast and Snackbar in static fields so a new call cancels
 * the previous toast, and onDestroy clears both.
 */
package hr.obnorix.barapp.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.model.auth.AuthManager;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.settings.LocalSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public final class ViewUtils {

    /**
     * Holds the last toast so the next showCustomToast call can cancel it before making a new one;
     * on the snackbar path the toast made there is stored but not shown, so cancelling it later
     * has no visible effect.
     */
    private static Toast toast;
    // The last snackbar: the SnackbarManager holds one that waits for another to go only weakly,
    // so without this a garbage collection meanwhile drops it unseen.
    private static Snackbar snackbar;
    /**
     * Action of the broadcast the chooser sends back; the same string builds both the
     * PendingIntent and the receiver's IntentFilter in shareMessage, so the two must stay equal.
     */
    private static final String SHARE_ACTION = "hr.obnorix.barapp.share.SHARE_ACTION";

    /**
     * Private so the class, which holds only static members, is never instantiated.
     */
    private ViewUtils(){
    }

    /**
     * Shows a custom error dialog with message as its title, an error icon tinted by the exception
     * type, and, when e is non-null, a collapsible stack trace. OK dismisses the dialog and then
     * runs onDismissListener; Share sends the message and trace through shareMessage and then runs
     * onDismissListener too. The listener may be null.
     */
    public static void showExpandableErrorDialog(final Throwable e, String message, final ExceptionType exceptionType, final BaseActivity activity, final Runnable onDismissListener){
        final View expandableExceptionDialogView = View.inflate(activity, R.layout.expandable_exception_dialog, null);

        LinearLayout showDetailsButton = expandableExceptionDialogView.findViewById(R.id.exceptionDialogShowDetailsLayout);
        TextView showDetailsTextView = expandableExceptionDialogView.findViewById(R.id.exceptionDialogShowDetailsText);
        TextView exceptionTitle = expandableExceptionDialogView.findViewById(R.id.exceptionDialogTitleText);
        ImageView arrow = expandableExceptionDialogView.findViewById(R.id.exceptionDialogArrowImageView);
        ImageView exceptionIcon = expandableExceptionDialogView.findViewById(R.id.exceptionDialogIcon);
        CardView expandableView = expandableExceptionDialogView.findViewById(R.id.exceptionDialogExpandableView);
        TextView expandedExceptionMessageTextView = expandableExceptionDialogView.findViewById(R.id.exceptionDialogText);

        MaterialButton okBtn = expandableExceptionDialogView.findViewById(R.id.exceptionDialogOkButton);
        MaterialButton shareBtn = expandableExceptionDialogView.findViewById(R.id.exceptionDialogShareButton);

        exceptionTitle.setText(message);
        arrow.setImageResource(android.R.drawable.arrow_down_float);

        exceptionIcon.setImageResource(android.R.drawable.stat_notify_error);
        // exceptionType.getColor() is passed to ContextCompat.getColor as a resource id, so it
        // must name a colour resource rather than an ARGB value.
        exceptionIcon.setColorFilter(ContextCompat.getColor(activity, exceptionType.getColor()));

        // The dialog is built before the listeners are set because the OK lambda captures it in
        // order to dismiss it.
        BarAppDialogFragment barAppDialogFragment = new BarAppDialogFragment.Builder()
                .setCustomView(expandableExceptionDialogView)
                .build();

        okBtn.setOnClickListener(view -> {
            barAppDialogFragment.dismiss();
            if (onDismissListener != null) {
                onDismissListener.run();
            }
        });

        // With a null e the shared body ends in "Error: null" after the getExceptionBody details;
        // username is passed as null, so the logged-in user is looked up instead.
        shareBtn.setOnClickListener(view -> {
            if (e != null) {
                shareMessage(message, "\nStack trace: \n" + ExceptionUtils.getStackTrace(e), null, activity);
            } else {
                shareMessage(message, "\nError: null", null, activity);
            }
            if (onDismissListener != null) {
                onDismissListener.run();
            }
        });

        // The trace text is filled once; each tap on the details row flips the card between GONE
        // and VISIBLE and swaps the arrow and label to match, so any state other than GONE counts
        // as expanded.
        if (e != null) {
            expandedExceptionMessageTextView.setText(ExceptionUtils.getStackTrace(e));
            showDetailsButton.setOnClickListener(view -> {
                if (expandableView.getVisibility() == View.GONE) {
                    expandableView.setVisibility(View.VISIBLE);
                    arrow.setImageResource(android.R.drawable.arrow_up_float);
                    showDetailsTextView.setText(activity.getResources().getString(R.string.expandable_exception_dialog_hide_details));
                } else {
                    expandableView.setVisibility(View.GONE);
                    arrow.setImageResource(android.R.drawable.arrow_down_float);
                    showDetailsTextView.setText(activity.getResources().getString(R.string.expandable_exception_dialog_show_details));
                }
            });
        } else {
            // Without an exception there is nothing to expand, so the whole details row is hidden.
            showDetailsButton.setVisibility(View.GONE);
        }
        barAppDialogFragment.show(activity.getSupportFragmentManager(), "BARAPP_DIALOG_EXPANDABLE");
    }

    /**
     * Shows htmlInfo rendered in a WebView under the title message. The report button sends the
     * same HTML through shareHtmlException, while OK and cancelling both run onDismissListener
     * when it is non-null.
     */
    public static void showWebViewDialog(final String message, final String htmlInfo, final BaseActivity activity, final Runnable onDismissListener){
        WebView html = new WebView(activity);
        // htmlInfo is loaded as page content from a string, not fetched from a URL; the base URL
        // and history URL are null.
        html.loadDataWithBaseURL(null, htmlInfo, "text/html", "UTF-8", null);

        new BarAppDialogFragment.Builder()
                .setTitle(message)
                .setCustomView(html)
                .setPositiveButton(activity.getResources().getString(R.string.info_report_error_button))
                .setNeutralButton(activity.getResources().getString(R.string.info_ok_button))
                .setBarAppDialogFragmentListener(new BarAppDialogFragment.IfcBarAppDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        shareHtmlException(message, htmlInfo, activity);
                    }

                    @Override
                    public void onNeutralButtonClickListener() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                    }

                    @Override
                    public void onDismissDialog() {
                    }

                    @Override
                    public void onCancelDialog() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }
                })
                .build().show(activity.getSupportFragmentManager(), "BARAPP_DIALOG_WEB_VIEW");
    }

    /**
     * Shows message under the info title and icon with a single OK button and no listener, so
     * nothing runs when it closes.
     */
    public static void showInfoDialog(final String message, final BaseActivity activity){

        new BarAppDialogFragment.Builder()
                .setTitle(activity.getResources().getString(R.string.info_dialog_title))
                .setMessage(message)
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(activity, R.attr.barAppInfoIcon))
                .setPositiveButton(activity.getResources().getString(R.string.info_ok_button))
                .build().show(activity.getSupportFragmentManager(), "BARAPP_DIALOG_INFO");
    }

    /**
     * Shows a title and message with OK, plus a report button whose label is set only when
     * sendOption is true; otherwise an empty string is passed as the positive label. Report shares
     * the title as subject and "Message:" plus message as body, and OK and cancel run
     * onDismissListener.
     */
    public static void showDialogWithSendOption(final String tittle, final String message, final BaseActivity activity, final boolean sendOption, final Runnable onDismissListener){
        new BarAppDialogFragment.Builder()
                .setTitle(tittle)
                .setMessage(message)
                .setNeutralButton(activity.getResources().getString(R.string.info_ok_button))
                .setPositiveButton(sendOption ? activity.getResources().getString(R.string.info_report_error_button) : "")
                .setBarAppDialogFragmentListener(new BarAppDialogFragment.IfcBarAppDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        shareMessage(tittle, "\nMessage: \n" + message, null, activity);
                    }

                    @Override
                    public void onNeutralButtonClickListener() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                    }

                    @Override
                    public void onDismissDialog() {
                    }

                    @Override
                    public void onCancelDialog() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }
                })
                .build().show(activity.getSupportFragmentManager(), "BARAPP_DIALOG_W/O_SEND_OPTION");
    }

    /**
     * Shows comment under the comment headline and icon with one OK button; it goes through
     * showSingleInstanceInActivity rather than show with a tag.
     */
    public static void showCommentDialog(final String comment, final BaseActivity activity){
        new BarAppDialogFragment.Builder()
                .setTitle(activity.getResources().getString(R.string.comment_headline))
                .setPositiveButton(activity.getResources().getString(R.string.info_ok_button))
                .setIcon(AttributeUtils.getAttributeTypedValueResourceId(activity, R.attr.barAppCommentIconOnBackgroundColor))
                .setMessage(comment)
                .build().showSingleInstanceInActivity(activity.getSupportFragmentManager());
    }

    /**
     * Basic dialog with one OK button; here the positive button runs onDismissListener, and
     * cancelling runs it as well, so both ways of closing reach the callback.
     */
    public static void showDialog(final String title, final String message, final Runnable onDismissListener, final BaseActivity activity){
        new BarAppDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getResources().getString(R.string.info_ok_button))
                .setBarAppDialogFragmentListener(new BarAppDialogFragment.IfcBarAppDialogFragmentListener() {
                    @Override
                    public void onPositiveButtonClickListener() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }

                    @Override
                    public void onNegativeButtonClickListener() {
                    }

                    @Override
                    public void onNeutralButtonClickListener() {
                    }

                    @Override
                    public void onDismissDialog() {
                    }

                    @Override
                    public void onCancelDialog() {
                        if (onDismissListener != null) {
                            onDismissListener.run();
                        }
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), "BARAPP_DIALOG_BASIC");
    }

    /**
     * Mails a report: writes htmlInfo to errorReport.html in the external cache, attaches it, and
     * uses "HTML - " followed by getExceptionBody with a null username as the body. ACTION_SENDTO
     * with a mailto: URI limits the chooser to apps that handle mail addresses. The fixed file
     * name means each call overwrites the previous report.
     */
    public static void shareHtmlException(final String message, final String htmlInfo, final Context context){
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        String emailBody = "HTML - " + getExceptionBody(message, null, context);

        String directoryPath = context.getExternalCacheDir() + "/BarAppErrorReport";
        File directory = new File(directoryPath);
        if(!directory.exists()){
            boolean mkdirs = directory.mkdirs();
            // A failed mkdirs is only logged; if the directory is still missing, opening the
            // stream below throws and the catch branch puts the HTML into the body instead.
            Log.d(ViewUtils.class.getName(), "Directories creation: " + (mkdirs ? "OK" : "NOK"));
        }
        String attachmentPath = directoryPath +  "/errorReport.html";

        try (FileOutputStream fileOutputStream = new FileOutputStream(attachmentPath);
             Writer out = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)){
            out.write(htmlInfo);
            out.flush();
            // The mail app reads the file through the app's FileProvider, with the read grant
            // that the chooser passes on.
            Uri attachmentUri = FileProvider.getUriForFile(context, "hr.obnorix.barapp.provider", new File(attachmentPath));
            sendTo.putExtra(Intent.EXTRA_STREAM, attachmentUri);
            sendTo.setClipData(ClipData.newRawUri("", attachmentUri));
            sendTo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }catch (IOException e){
            // If the file cannot be written, the HTML goes into the body as plain text with its
            // tags stripped, and nothing is attached.
            emailBody += "Error writing out to file.\nHtml error:\n" + Html.fromHtml(htmlInfo).toString();
        }

        // The recipient comes from a string resource; the subject is the app name, " - " and
        // message, so an app name A and a message M give "A - M".
        sendTo.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.exception_recipient_email)});
        sendTo.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + " - " + message);
        sendTo.putExtra(Intent.EXTRA_TEXT, emailBody);

        Intent send = Intent.createChooser(sendTo, context.getResources().getString(R.string.global_exception_share_via));
        // NEW_TASK lets context be any Context, including a non-activity one, which can start an
        // activity only with that flag.
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(send);
    }

    /*
    Remembers the share target the user picked in the chooser.
     */
    static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters on its first broadcast, so each registration made in shareMessage
            // handles one chooser pick and the next shareMessage call registers it afresh.
            context.unregisterReceiver(this);
            if (intent.getAction().equals(SHARE_ACTION)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // The chooser adds the picked component as EXTRA_CHOSEN_COMPONENT, an extra
                    // that exists only from API 22; its package and class names are saved so the
                    // next shareMessage can aim its intent at them.
                    ComponentName clickedComponent = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                    LocalSettings.getInstance().setSelectedSendTo(clickedComponent.getPackageName(), clickedComponent.getClassName(), context);
                }
            }
        }
    };

    /**
     * Shares a plain-text report through a chooser, with a body of getExceptionBody(message,
     * username) followed by messageBody. When remembering the share target is enabled and the API
     * is 22 or higher, it aims the intent at the stored component and has the chooser report the
     * new pick back through the receiver.
     */
    public static void shareMessage(final String message, final String messageBody, final String username, final Context context){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // For example, message M and messageBody "\nMessage: \nX" give "M\napp version: ...\nuuid:
        // ...\n...\nDevice: ...\nMessage: \nX".
        String bodyText = getExceptionBody(message, username, context) + messageBody;
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.exception_recipient_email)});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + " - " + message);
        sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);

        Intent send;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && LocalSettings.getInstance().getRememberSelectedShareOptionEnabled()) {
            String packageName = LocalSettings.getInstance().getSelectedShareToPackageName();
            String className = LocalSettings.getInstance().getSelectedShareToClassName();
            // Both stored names must be non-empty; if either is missing the intent stays implicit
            // and the chooser lists every matching app.
            if (!StringUtils.isEmpty(packageName) && !StringUtils.isEmpty(className)){
                sendIntent.setClassName(packageName, className);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
            // SHARE_ACTION; its IntentSender is what the chooser fires when the user picks a
            // target.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(SHARE_ACTION), PendingIntent.FLAG_UPDATE_CURRENT);
            // Registered before the chooser starts so the broadcast cannot arrive before a
            // receiver exists.
            // Only this app's own chooser result may reach the receiver (Android 13 and later).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(receiver, new IntentFilter(SHARE_ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(receiver, new IntentFilter(SHARE_ACTION));
            }
            send = Intent.createChooser(sendIntent, context.getResources().getString(R.string.global_exception_share_via), pi.getIntentSender());
        }else{
            // With remembering off, or below API 22, a plain chooser is used and no receiver is
            // registered.
            send = Intent.createChooser(sendIntent, context.getResources().getString(R.string.global_exception_share_via));
        }
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(send);
    }

    /**
     * Builds the header shared by every report: message, then app version, uuid, Erp id, host,
     * user and device, each on its own line. A given username is used as is; with null, the
     * logged-in user's name is used, or a not-logged-in string when AuthManager has no user.
     */
    private static String getExceptionBody(final String message, final String username, final Context context){
        String body = message;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            body += "\napp version: " + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the version line is left out and the error is shown as a toast;
            // DEFAULT colour takes the plain toast path, so the null snackbar view is never used
            // here.
            showCustomToast(e.getMessage(), ViewUtils.CustomToastColor.DEFAULT, 0, null, context);
        }
        body += "\nuuid: " + LocalSettings.getInstance().getAndroidDeviceId();
        body += "\nErp id: " + LocalSettings.getInstance().getErpId();
        body += "\nHost: " + LocalSettings.getInstance().getWebServiceHost();
        if (username == null) {
            body += "\nUser: " +
                    (AuthManager.getUser() != null ? AuthManager.getUser().getUsername() : context.getResources().getString(R.string.info_user_not_logged_in));
        } else {
            body += "\nUser: " + username;
        }
        body += "\nDevice: " + Build.MANUFACTURER + " - " + Build.MODEL;
        return body;
    }

    /**
     * Shows message as a toast, or, on Android 11 and later with RED or YELLOW, as a snackbar,
     * after cancelling the previous toast. length takes Toast constants, and snackbarView is used
     * only on the snackbar path, where it must be non-null.
     */
    public static void showCustomToast(String message, CustomToastColor toastColor, int length, View snackbarView, Context context) {
        if (toast != null) {
            toast.cancel();
        }
        // A short length is raised to long for messages over 50 characters or for RED: a
        // 60-character DEFAULT message or a 10-character RED one both end up LENGTH_LONG, while a
        // 10-character YELLOW one stays short.
        if (length == Toast.LENGTH_SHORT && (message.length() > 50 || toastColor == CustomToastColor.RED)) {
            length = Toast.LENGTH_LONG;
        }
        toast = Toast.makeText(context, message, length);

        int toastColorId;
        switch (toastColor) {
            case RED:
                toastColorId = R.color.darkErrorRedColor;
                break;
            case YELLOW:
                toastColorId = R.color.darkYellowWarningColor;
                break;
            default:
                toastColorId = 0;
                break;
        }
        // DEFAULT maps to 0, so it is shown as a plain system toast on every version.
        if (toastColorId == 0) {
            toast.show();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View view = toast.getView();
            // SRC_ATOP tints only the background's opaque pixels, so the toast keeps its rounded
            // shape.
            ColorFilter colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, toastColorId), BlendModeCompat.SRC_ATOP);
            view.getBackground().setColorFilter(colorFilter);
            // Gets the actual oval background of the Toast then sets the colour filter
            TextView text = view.findViewById(android.R.id.message);
            // Black text on yellow and white text on red keep the message readable.
            if (toastColor == CustomToastColor.YELLOW) {
                text.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            } else {
                text.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
            }
            // Gets the TextView from the Toast so it can be edited

            toast.show();
        } else {
            // Toast lengths map onto snackbar lengths: LENGTH_SHORT stays short, and any other
            // value, including LONG after the raise above, becomes LENGTH_LONG.
            snackbar = Snackbar.make(snackbarView, message, length == Toast.LENGTH_SHORT ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, toastColorId));
            // snackbar_text is the Material library's id for the snackbar's message view.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            if (toastColor == CustomToastColor.YELLOW) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
            }

            // An alpha of 0.85 leaves the coloured snackbar slightly see-through.
            snackbar.getView().setAlpha(0.85f);
            snackbar.show();
        }
    }

    /**
     * Drops the static references so the last Toast and Snackbar, and the Context they were made
     * with, are no longer held by this class.
     */
    public static void onDestroy(){
        toast = null;
        snackbar = null;
    }

    /**
     * Colours for showCustomToast: DEFAULT keeps the system look, while RED and YELLOW tint the
     * toast or snackbar, with white and black text respectively.
     */
    public enum CustomToastColor{
        DEFAULT, RED, YELLOW
    }
}
