/*
 * Converts between JSON parameters, Intent extras and the EJSModel that configures a web loader
 * page. putIntentExtra copies a JSON object's Boolean, String, Integer and Double values into an
 * Intent as extras. getEJSModel reads such an Intent back into a model and accepts each flag
 * either as a boolean or as its string form. The constants supply the extra keys, the bridge names
 * and the accept types, each with its display title, used elsewhere in the loader.
 */
package com.quaralia.webloader.action;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quaralia.webloader.model.EJSModel;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebloaderAction {

    /**
     * web页面桥,提供手机与js交互的功能.
     */
    public static final String BRIDGE_API_NAME = "epoint_bridge";

    public static final String CUSTOMBRIDGE_API_NAME = "custom_epoint_bridge";

    /**
     * 数据通道KEY.
     */
    public static final String RESULT_DATA = "resultData";

    /**
     * Intent带值的KEY值.
     */
    public static final String PAGE_URL = "PAGE_URL";

    public static final String PAGE_TITLE = "PAGE_TITLE";

    public static final String EJS_SCHEME = "EpointJSBridge";

    public static final String ACCEPT_IMAGE = "image";

    public static final String ACCEPT_IMAGE_TITLE = "相册";

    public static final String ACCEPT_CAMERA = "camera";

    public static final String ACCEPT_CAMERA_TITLE = "拍照";

    public static final String ACCEPT_FILE = "file";

    public static final String ACCEPT_FILE_TITLE = "文件";

    /**
     * Returns a model holding only its defaults when the intent is null. A non-null "home" extra,
     * whatever its value, makes the per-page options be ignored in favour of fixed home values.
     * pageUrl and pageTitle are read in both cases.
     */
    public static EJSModel getEJSModel(Intent intent) {
        EJSModel ejsModel = new EJSModel();
        if (intent != null) {
            String home = intent.getStringExtra("home");
            if (home == null) {
                ejsModel.customAPIPath = intent.getStringExtra("customAPIPath");
                ejsModel.nbRightText = intent.getStringExtra("nbRightText");
                ejsModel.nbRightImage = intent.getStringExtra("nbRightImage");
                ejsModel.orientation = intent.getStringExtra("orientation");
                // Both a missing and an empty orientation fall back to "1".
                if (TextUtils.isEmpty(ejsModel.orientation)) {
                    ejsModel.orientation = "1";
                }
                // getExtras is null for an intent without extras, and Bundle.EMPTY keeps the
                // lookups below from failing. Every get then returns null, so each flag keeps the
                // model's default.
                Bundle extras = intent.getExtras() != null ? intent.getExtras() : Bundle.EMPTY;
                Object showSearchBar = extras.get("showSearchBar");
                if (showSearchBar instanceof Boolean) {
                    ejsModel.showSearchBar = (Boolean) showSearchBar;
                } else if (showSearchBar instanceof String) {
                    // Boolean.valueOf(String) is true only for "true" in any case, so "TRUE" gives
                    // true while "1" or "yes" give false. A value of any other type, such as
                    // Integer 1, matches neither branch and leaves the default in place.
                    ejsModel.showSearchBar = Boolean.valueOf((String) showSearchBar);
                }
                Object isListenerNBBack = extras.get("isListenerNBBack");
                if (isListenerNBBack instanceof Boolean) {
                    ejsModel.isListenerNBBack = (Boolean) isListenerNBBack;
                } else if (isListenerNBBack instanceof String) {
                    ejsModel.isListenerNBBack = Boolean.valueOf((String) isListenerNBBack);
                }
                Object isListenerSysBack = extras.get("isListenerSysBack");
                if (isListenerSysBack instanceof Boolean) {
                    ejsModel.isListenerSysBack = (Boolean) isListenerSysBack;
                } else if (isListenerSysBack instanceof String) {
                    ejsModel.isListenerSysBack = Boolean.valueOf((String) isListenerSysBack);
                }
                Object showNavigation = extras.get("showNavigation");
                if (showNavigation instanceof Boolean) {
                    ejsModel.showNavigation = (Boolean) showNavigation;
                } else if (showNavigation instanceof String) {
                    ejsModel.showNavigation = Boolean.valueOf((String) showNavigation);
                }
                Object showBackButton = extras.get("showBackButton");
                if (showBackButton instanceof Boolean) {
                    ejsModel.showBackButton = (Boolean) showBackButton;
                } else if (showBackButton instanceof String) {
                    ejsModel.showBackButton = Boolean.valueOf((String) showBackButton);
                }
                Object showLoadProgress = extras.get("showLoadProgress");
                if (showLoadProgress instanceof Boolean) {
                    ejsModel.showLoadProgress = (Boolean) showLoadProgress;
                } else if (showLoadProgress instanceof String) {
                    ejsModel.showLoadProgress = Boolean.valueOf((String) showLoadProgress);
                }
                Object autoHideLoading = extras.get("autoHideLoading");
                if (autoHideLoading instanceof Boolean) {
                    ejsModel.autoHideLoading = (Boolean) autoHideLoading;
                } else if (autoHideLoading instanceof String) {
                    ejsModel.autoHideLoading = Boolean.valueOf((String) autoHideLoading);
                }

                Object hrefEnable = extras.get("hrefEnable");
                if (hrefEnable instanceof Boolean) {
                    ejsModel.hrefEnable = (Boolean) hrefEnable;
                } else if (hrefEnable instanceof String) {
                    ejsModel.hrefEnable = Boolean.valueOf((String) hrefEnable);
                }
            } else {
                // nbRightImage and orientation are not set on this path and keep the model's
                // defaults. hrefEnable is the only flag forced to true.
                ejsModel.customAPIPath = "";
                ejsModel.nbRightText = "";
                ejsModel.showSearchBar = false;
                ejsModel.isListenerNBBack = false;
                ejsModel.isListenerSysBack = false;
                ejsModel.showNavigation = false;
                ejsModel.showBackButton = false;
                ejsModel.showLoadProgress = false;
                ejsModel.autoHideLoading = false;
                ejsModel.hrefEnable = true;
            }
            ejsModel.pageUrl = intent.getStringExtra(PAGE_URL);
            ejsModel.pageTitle = intent.getStringExtra(PAGE_TITLE);
        }
        return ejsModel;
    }

    /**
     * Adds the extras to the same intent and returns it, or returns null when either argument is
     * null. For example, {"showSearchBar":true,"orientation":"0","count":3} adds one boolean, one
     * string and one int extra. Values of other types, such as nested objects, arrays or
     * JSONObject.NULL, are skipped without notice.
     */
    public static Intent putIntentExtra(JSONObject params, Intent intent) {
        if (params != null && intent != null) {
            try {
                Iterator<String> paramKeys = params.keys();
                while (paramKeys.hasNext()) {
                    String key = paramKeys.next();
                    // A JSONException here ends the whole loop, but the catch still lets the
                    // method return the intent with the extras copied so far.
                    Object value = params.get(key);
                    if (value instanceof Boolean) {
                        intent.putExtra(key, (Boolean) value);
                    } else if (value instanceof String) {
                        // Flags sent as strings stay strings, so getEJSModel's String branch is
                        // the one that parses them on the other side.
                        intent.putExtra(key, value.toString());
                    } else if (value instanceof Integer) {
                        intent.putExtra(key, (Integer) value);
                    } else if (value instanceof Double) {
                        intent.putExtra(key, (Double) value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return intent;
        }
        return null;
    }

}
