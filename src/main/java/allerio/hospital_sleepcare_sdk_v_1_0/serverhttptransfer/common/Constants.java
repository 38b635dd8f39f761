/*
 * Holds process-wide settings: the server address, both ports and the app credentials are mutable
 * statics assigned at runtime, beside fixed charset and path constants.
 */
package allerio.hospital_sleepcare_sdk_v_1_0.serverhttptransfer.common;

import java.nio.charset.Charset;

public final class Constants {
    /**服务器IP地址*/
    public static String SERVER_IP = "";
    /**服务器http请求端口号*/
    public static int API_SERVER_PORT;
    /**服务器长连接请求端口号*/
    public static int PUSH_SERVER_PORT;
    public static String APPKEY = "";
    public static String APPSECRET = "";
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final String TEST_IP = "/api/znc";
    private Constants(){}
}
