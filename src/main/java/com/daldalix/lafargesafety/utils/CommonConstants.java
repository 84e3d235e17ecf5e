/*
 * Shared constant values for the app: language codes, media kinds, "1"/"0" settings flags,
 * permission and activity request codes, notification type names, user-type and rejection codes,
 * and identifier kinds.
 */
package com.daldalix.lafargesafety.utils;

public class CommonConstants {

     public static final String DEVICE_TYPE_ANDROID = "android";

     public static final String EN = "en";
     public static final String AR = "AR";

     public static final int UPLOADING_ANIMATION_DURATION = 1500;

     public static final int TYPE_IMAGE = 0;
     public static final int TYPE_VIDEO = 1;

     public static final String INTERNAL_SERVER_ERROR_STATUS_MESSAGE = "Something Went Wrong";

     /**
      * On/off settings are stored as these strings rather than as booleans; LocalSettings uses
      * them as defaults and compares stored values against the enabled one.
      */
     public static final String ENABLED_IN_APP_SETTINGS = "1";
     public static final String DISABLED_IN_APP_SETTINGS = "0";

     public static final String NO_DATA = "No Data To Show";

     public static final String CAMERA_PERMISSION = android.Manifest.permission.CAMERA;
     /**
      * The request codes must stay distinct from one another so a result callback can tell which
      * request it is answering.
      */
     public final static int CAMERA_PERMISSION_REQUEST_CODE = 101;
     public final static int REQUEST_WRITE_SETTINGS = 104;

     public final static int REQUEST_PERMISSION_SETTING = 102;

     public static final String RECEIVE_REPORT = "ReceiveReport";
     public static final String RECEIVE_ESCALATION = "ReceiveEscalation";
     public static final String REPORT_FIXED = "ReceiveFixedReportNotification";

     public static final String MEDIA_VIEWER_DIALOG_TAG = "media";

     public static final String MENTION = "MentionNotification";
     public static final String PROFILE_EDITED = "ReceiveAcceptedEditProfileRequest";

     /**
      * User types start at 1, and LocalSettings.getUserType returns -1 when none is saved, so an
      * unset type never matches one of these.
      */
     public static final int TYPE_EMPLOYEE = 1;
     public static final int TYPE_GUEST = 2;
     public static final int TYPE_HS = 3;

     public static final int TYPE_INTERNATIONAL_EMPLOYEE = 4;
     public static final int TYPE_PERMANENT_CONTRACTOR = 5;

     public static final int SOLVE_REJECTION = 2;
     public static final int PLAN_REJECTION = 1;

     public static final int MAX_SPEED = 30;

     public static final int IDENTIFIER_TYPE_EMAIL = 0;
     public static final int IDENTIFIER_TYPE_NATIONAL_ID = 1;


}
