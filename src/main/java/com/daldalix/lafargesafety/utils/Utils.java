package com.daldalix.lafargesafety.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.fcm.NotificationFcm;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.home.reporting.NewReportFragment;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.adapter.MentionedAdapter;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mediapicker.MediaPickerActivity;

/**
 * Helpers the screens share: messages, dialogs and snack bars, dates and numbers in the app's
 * language, the camera and gallery, notifications and the network rules of the settings. Dates
 * are in seconds since the epoch, as the server sends them.
 */
public class Utils {

    private static final String CHANNEL_ID = "notifications";
    private static final String FILE_PROVIDER = ".fileprovider";

    /** The file that the last camera capture writes to. */
    public static String filePath;
    /** Set when the session may have been ended while the app was in the background. */
    public static boolean isLoggedOutWhileInBg;

    public static void showToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Screens report the connection from BaseActivity.onCreate, before their views are bound, so
     * the view may still be null.
     */
    public static void showNoInternetView(RelativeLayout noInternetView) {
        if (noInternetView != null) noInternetView.setVisibility(View.VISIBLE);
    }

    public static void hideNoInternetView(RelativeLayout noInternetView) {
        if (noInternetView != null) noInternetView.setVisibility(View.GONE);
    }

    /** The list is loading: the progress shows, the list hides. */
    public static void showView(ProgressBar progressBar, RecyclerView list) {
        progressBar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    public static void hideLoadingBar(ProgressBar progressBar, RecyclerView list) {
        progressBar.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    /** Nothing to show: the "no data" text takes the place of the view. */
    public static void showNoDataView(TextView noDataView, View view) {
        noDataView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    public static void initMentionedRv(Activity activity, RecyclerView list, ArrayList<MentionedUser> users) {
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new MentionedAdapter(users));
    }

    /** Labels every item and keeps them in place, whatever their number. */
    public static void removeShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        menuView.updateMenuView();
    }

    public static void showYesNoDialog(Context context, String title, String message, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onYes)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Tells the user the session has ended; OK goes back to the landing screen. */
    public static void showLoggedOutDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.token_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Navigator navigator = new Navigator();
                    navigator.setContext(activity);
                    navigator.navigateToLandingPage();
                })
                .show();
    }

    private static void showSnackBar(View view, int message, int action, View.OnClickListener onAction) {
        if (view == null) return;
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action, onAction).show();
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void showCameraPermissionDeniedSnackBar(View view, Context context) {
        showSnackBar(view, R.string.camera_permission_denied, R.string.settings, v -> openAppSettings(context));
    }

    public static void showCamPermissionDeniedSnackBar(View view, Context context) {
        showCameraPermissionDeniedSnackBar(view, context);
    }

    /** GPS use is off in the app's settings; the action turns it on. */
    public static void showGpsDisabledSnackBar(View view, Context context, LocalSettings settings) {
        showSnackBar(view, R.string.gps_permission_denied, R.string.enable,
                v -> settings.setGpsUsage(CommonConstants.ENABLED_IN_APP_SETTINGS));
    }

    public static void requestLocationPermissions(FragmentActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, NewReportFragment.REQUEST_LOCATION_PERMISSIONS_REQUEST_CODE);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnectedToInternet(context);
    }

    /**
     * Whether the settings let the app use the current connection: Wi-Fi always; mobile data when
     * "Wi-Fi only" is off and mobile data is on.
     */
    public static boolean checkIfNetworkAllowedToUse(Context context, LocalSettings settings) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() == ConnectivityManager.TYPE_WIFI) return true;
        return !CommonConstants.ENABLED_IN_APP_SETTINGS.equals(settings.isWifiUsageAllowed())
                && CommonConstants.ENABLED_IN_APP_SETTINGS.equals(settings.isMobileDataUsageAllowed());
    }

    /** Says which setting keeps the app off the network; the action opens the settings. */
    public static void handleNetworkPermissions(View view, LocalSettings settings, Context context) {
        int message = CommonConstants.ENABLED_IN_APP_SETTINGS.equals(settings.isWifiUsageAllowed())
                ? R.string.wifi_use_description : R.string.connection_error_check;
        showSnackBar(view, message, R.string.settings, v -> {
            Navigator navigator = new Navigator();
            navigator.setContext(context);
            navigator.navigateToSettings();
        });
    }

    private static Locale appLocale(Context context) {
        return new Locale(Injector.provideLocalSettings(context).getLang());
    }

    /** The number in the app's language's digits, with at most two decimals. */
    public static String localizeNumbers(Context context, double number) {
        NumberFormat format = NumberFormat.getInstance(appLocale(context));
        format.setMaximumFractionDigits(2);
        format.setGroupingUsed(false);
        return format.format(number);
    }

    public static String getPoints(Context context, double points) {
        return localizeNumbers(context, points) + " " + context.getString(R.string.points);
    }

    private static String format(double seconds, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date((long) (seconds * 1000)));
    }

    public static String getFullDateString(double seconds, String lang) {
        return format(seconds, "dd MMM yyyy", new Locale(lang));
    }

    public static String getFullDateString(long seconds) {
        return format(seconds, "dd MMM yyyy", appLocale(null));
    }

    /** The date as the server takes it in a house-keeping reply. */
    public static String getServerDateString(long seconds) {
        return format(seconds, "yyyy-MM-dd", Locale.ENGLISH);
    }

    public static String getDateTimeString(int seconds) {
        return format(seconds, "dd MMM yyyy, hh:mm a", appLocale(null));
    }

    /** The seconds of a date written in the pattern, in the app's language; 0 if it can't be read. */
    public static long getTimeStampWithSpecificFormat(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, appLocale(null)).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void setCalendarFormatGMTTimeZone(Calendar calendar) {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static String getAge(long birthSeconds) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthSeconds * 1000);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--;
        return String.valueOf(age);
    }

    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static DatePickerDialog datePicker(Context context, DatePickerDialog.OnDateSetListener listener, Calendar at) {
        return new DatePickerDialog(context, listener, at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
    }

    /** A date up to today. */
    public static void showDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        showLastTodayDateDialog(context, listener);
    }

    public static void showLastTodayDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog dialog = datePicker(context, listener, Calendar.getInstance());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** A birth date up to today, starting at the one stored, if any. */
    public static void showBirthDateDialog(Context context, DatePickerDialog.OnDateSetListener listener, long birthSeconds) {
        Calendar at = Calendar.getInstance();
        if (birthSeconds != 0) at.setTimeInMillis(birthSeconds * 1000);
        DatePickerDialog dialog = datePicker(context, listener, at);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** A date from today on. */
    public static void showFromTodayDateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog dialog = datePicker(context, listener, Calendar.getInstance());
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    public static void showFromNowTimeDialog(Context context, TimePickerDialog.OnTimeSetListener listener) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /** Starts the camera to write a new file, kept in filePath; returns the file's uri. */
    private static Uri startCamera(Activity activity, String action, String suffix, String directory, int requestCode) {
        File dir = activity.getExternalFilesDir(directory);
        File file = new File(dir != null ? dir : activity.getFilesDir(), "capture_" + System.currentTimeMillis() + suffix);
        filePath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER, file);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }

    public static Uri startCameraForPhoto(Activity activity, int requestCode) {
        return startCamera(activity, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", Environment.DIRECTORY_PICTURES, requestCode);
    }

    public static Uri startCameraForVideo(Activity activity, int requestCode) {
        return startCamera(activity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", Environment.DIRECTORY_MOVIES, requestCode);
    }

    /** Photos and videos from the gallery, several at a time; their paths come back as a "result" list. */
    public static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class), requestCode);
    }

    public static void openGalleryProfile(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getMimeType(Uri uri, Context context) {
        String type = context.getContentResolver().getType(uri);
        if (type != null) return type;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type != null ? type : "";
    }

    /** The file behind a media uri, or the uri's own path when the media store does not know it. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (RuntimeException ignored) {
            // Not a media store uri.
        }
        return uri.getPath();
    }

    public static Bitmap getBitmapFromUri(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Ids of notifications that stay beside each other, above any report id. */
    private static int sNextNotificationId = 1 << 30;

    private static NotificationManager notificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    private static NotificationCompat.Builder notification(Context context, String title, String text, PendingIntent onTap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_receive_report)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(onTap);
        if (Injector.provideLocalSettings(context).isNotificationSoundEnabled()) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        return builder;
    }

    /** Shows a push message; a tap opens the screen its type names. The launcher badge counts it. */
    public static void showNotification(Context context, NotificationFcm message) {
        notificationManager(context).notify(sNextNotificationId++,
                notification(context, message.getTitle(), message.getBody(), message.getPendingIntent(context)).build());
        NotificationFcm.updateBadgeCounterIncrement(Injector.provideLocalSettings(context), context);
    }

    /**
     * Tells how an upload that went on after its screen closed ended: a new report (tap: home) or
     * a solution of report reportId (tap: that report).
     */
    public static void showUploadNotification(Context context, boolean success, boolean solved, int reportId, String message, boolean planned) {
        Intent intent = solved ? PendingReportDetailsActivity.buildIntent(context, reportId, planned) : new Intent(context, MainActivity.class);
        PendingIntent onTap = PendingIntent.getActivity(context, reportId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = context.getString(success ? R.string.sent : R.string.error);
        notificationManager(context).notify(solved ? reportId : sNextNotificationId++,
                notification(context, title, message, onTap).build());
    }
}
