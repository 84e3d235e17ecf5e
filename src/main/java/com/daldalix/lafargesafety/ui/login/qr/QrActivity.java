/*
 * A full-screen camera screen that scans a QR code and hands it to the presenter, either to log in
 * or to look up a user for attendance, chosen by the QR_FOR int extra. After layout binding, the
 * scanner is set up on the surface view. Scanning starts at once if camera permission is held;
 * otherwise permission is requested, and on denial a snackbar links to the app settings, whose
 * return triggers a recheck. Each scan result is handled on the UI thread, after which the reader
 * is released. Presenter callbacks then navigate home after login, return the scanned user to the
 * caller through setResult, or show toasts.
 */
package com.daldalix.lafargesafety.ui.login.qr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.c95_qr_scanner.OnQrScanned;
import com.daldalix.c95_qr_scanner.QrReader;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.splash.SplashActivity;
import com.daldalix.lafargesafety.utils.Utils;

import org.parceler.Parcels;

public class QrActivity extends BaseActivity implements OnQrScanned, QrPresenter.QrView {
    public static final String MENTIONED_USER = "MENTIONED_USER";
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 101;
    private static final int REQUEST_PERMISSION_SETTING = 102;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    public static final int KEY_LOGIN = 1;
    public static final int KEY_ATTENDANCE = 2;
    /**
     * Static and overwritten in onCreate from the intent, so its value is shared across instances
     * and set by the most recently created QrActivity. It defaults to login.
     */
    public static int KEY_QR_FOR = KEY_LOGIN;
    public static String QR_FOR = "QR_FOR";
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.camera_preview)
    SurfaceView surfaceView;

    private QrPresenter mQrPresenter;

    /**
     * The returned intent carries no QR_FOR extra, and onCreate reads getExtras(), so callers must
     * add the extra before starting the activity.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, QrActivity.class);
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.QrLogin;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mQrPresenter = (QrPresenter) presenter;
        mQrPresenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);

        // getInt returns 0 when the key is absent, which matches neither KEY_LOGIN nor
        // KEY_ATTENDANCE, so onResult would then make no presenter call.
        KEY_QR_FOR = getIntent().getExtras().getInt(QR_FOR);

        // Places the preview surface above the window so the layout does not cover the camera
        // image.
        surfaceView.setZOrderOnTop(true);
        //init scanner
        QrReader.init(this, surfaceView, this);

        if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            QrReader.scan();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{CAMERA_PERMISSION}, REQUEST_CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            // An empty grantResults array means the request was interrupted, and it is treated the
            // same as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showCamPermissionDeniedSnackBar();
            } else {
                // After a fresh grant, the preview is started explicitly before scanning, unlike
                // the already-granted path in onCreate.
                QrReader.startPreview();
                QrReader.scan();
            }
        } else if (requestCode == REQUEST_PERMISSION_SETTING) {
            //re check
            if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                QrReader.startPreview();
                QrReader.scan();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{CAMERA_PERMISSION}, REQUEST_CAMERA_PERMISSION_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is opened with startActivityForResult, so returning from it lands
        // here. Permission is checked again; if it is still missing, the system prompt appears
        // again, and a further denial brings back the snackbar.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            //re check
            if (ActivityCompat.checkSelfPermission(this, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                QrReader.startPreview();
                QrReader.scan();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{CAMERA_PERMISSION}, REQUEST_CAMERA_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onResult(final String barcodeValue) {
        // Posted to the surface view so that the presenter call and the reader release run on the
        // main thread through the view's message queue.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                switch (KEY_QR_FOR) {
                    case KEY_LOGIN:
                        mQrPresenter.qrLogin(barcodeValue);
                        break;
                    case KEY_ATTENDANCE:
                        mQrPresenter.getUserWithQr(barcodeValue);
                        break;
                }
                // The reader is released after the first result is handled, whichever branch ran.
                QrReader.release();
            }
        });
    }

    private void showCamPermissionDeniedSnackBar() {
        // LENGTH_INDEFINITE keeps the settings action on screen until the user taps it or the
        // snackbar is dismissed.
        Snackbar.make(content,
                getString(R.string.camera_permission_denied),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // The REQUEST_PERMISSION_SETTING code sends the return from settings to
                        // onActivityResult for the recheck.
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    }
                })
                .setActionTextColor(getResources().getColor(android.R.color.holo_blue_dark))
                .show();
    }

    @Override
    public void update(boolean needDialog) {
    }

    @Override
    public void updateGps(boolean turnedOn) {
    }

    @Override
    public void navigateToCategories() {
        // If speed alerts are enabled in settings, the service intent held by SplashActivity is
        // started before going home. The back stack is cleared and this screen finished, so Back
        // cannot return to the scanner.
        if (mLocalSettings.isSpeedAlertEnabled())//speed alert
            startService(SplashActivity.mServiceIntent);
        mNavigator.navigateToHomeClearBackStack();
        finish();
    }

    @Override
    public void showError(String msg) {
        // Empty messages are skipped; a null msg would throw at isEmpty.
        if (!msg.isEmpty())
            Utils.showToast(this, msg);
    }

    @Override
    public void showNoConnection() {
        Utils.showToast(this, getString(R.string.connection_error));
    }

    @Override
    public void onQrCallSuccess(MentionedUser mentionedUser) {
        // Used by the attendance flow: the user is wrapped with Parceler under MENTIONED_USER and
        // returned as RESULT_OK to the activity that started this one.
        Intent intent = new Intent();
        intent.putExtra(MENTIONED_USER, Parcels.wrap(mentionedUser));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(int errorCode) {
        // errorCode is looked up as a string resource id.
        Utils.showToast(this, getString(errorCode));
    }
}
