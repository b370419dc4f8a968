/*
 * Holds app-wide constants: server and image addresses, cache directory paths, a page size kept as
 * text, a preference key and three integer codes.
 */
package com.bm.rt.factorycheck.app;

import java.io.File;

public class Constants {
    /** The backend's address, from the setting factauth.server. */
    public final static String SERVICE_PATH = System.getProperty("factauth.server", "https://www.factauth.example/");
    public final static String IMAGE_PATH = SERVICE_PATH + "img";//图片
    public final static String H5_PATH = "/factauthAPP/resources/H5/";
    /**
     * This is evaluated when the class first loads, so MyApp.onCreate must already have stored the
     * instance, or getInstance returns null and this line throws.
     */
    public static final String PATH_DATA = MyApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String PATH_CACHE = PATH_DATA + "/" + "NetCache";

    public static final String PAGE_SIZE = "20";

    public static final String SP_GUIDE_PAGE = "sp_guide_page";

    public static final int REFRESING = 0x1123;
    public static final int LOAD_MORE = 0x1124;
    public static final int FOR_RESULT = 0x1125;
}
