package sdk.common.base.config;

import android.os.Environment;

import com.eldero.android.complat.utils.DeviceUtils;

import java.io.File;

/**
 * Settings of the JS SDK. appId is the SDK server's base URL; init() builds the SDK's URLs from it.
 */
public class AppConfig {
    public static String appId = "";
    /** Release build: the SDK marks itself valid without registering with the server. */
    public static boolean debugMode = false;

    // module switches
    public static boolean userModuleEnabled = true;
    public static boolean deviceEnabled = true;
    public static boolean mediaEnabled = true;

    public static String udid = "";
    public static String registerUrl;
    public static String uploadUrl;
    public static String fileUploadUrl;
    public static String videoUploadUrl;
    /** Ticket request of LoginPlugin. */
    public static String apiBaseUrl;
    /** Directory for copied and recompressed images, ending with a separator. */
    public static String tempDir;

    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final int REQUEST_CHOOSE_IMAGES = 3;
    public static final int REQUEST_RECORD_VIDEO = 4;
    public static final int REQUEST_PICK_VIDEO = 5;

    public static void init() {
        registerUrl = appId + "interfaces/jssdkregister.do";
        uploadUrl = appId + "interfaces/jssdkupload.do";
        fileUploadUrl = appId + "interfaces/jssdkfileupload.do";
        videoUploadUrl = appId + "interfaces/jssdkvideoupload.do";
        apiBaseUrl = appId + "interfaces/jssdkticket.do";
        udid = DeviceUtils.getUniqueId();
        tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "jssdk"
                + File.separator + "temp" + File.separator;
        new File(tempDir).mkdirs();
    }
}
