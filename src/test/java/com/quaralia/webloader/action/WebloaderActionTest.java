/*
 * Pins down WebloaderAction's two conversions: getEJSModel reads an intent into an EJSModel, and
 * putIntentExtra copies a JSONObject into intent extras. The expectations cover flags given as
 * strings or booleans, the default orientation, a home mode that overrides most options, and the
 * results for null or missing input.
 */
package com.quaralia.webloader.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.quaralia.webloader.model.EJSModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebloaderActionTest {

    @Test
    public void flagsTakeStringsIgnoringCaseAndBooleansAsThemselves() {
        EJSModel model = WebloaderAction.getEJSModel(new Intent()
                .putExtra("showSearchBar", "TRUE")
                .putExtra("showNavigation", "yes")
                .putExtra("isListenerSysBack", true)
                .putExtra("hrefEnable", 1)
                .putExtra("orientation", ""));
        // A string flag is true only for "true" in any case, so "yes" gives false. A Boolean extra
        // is taken as it is, while an int 1 for hrefEnable reads as false.
        assertTrue(model.showSearchBar);
        assertFalse(model.showNavigation);
        assertTrue(model.isListenerSysBack);
        assertFalse(model.hrefEnable);
        assertFalse(model.showBackButton);
        // An empty orientation falls back to "1", and so does a missing one when the intent
        // carries any extras; a non-empty value such as "2" is kept.
        assertEquals("1", model.orientation);
        assertEquals("1", WebloaderAction.getEJSModel(new Intent().putExtra("a", "b")).orientation);
        assertEquals("2", WebloaderAction.getEJSModel(new Intent().putExtra("orientation", "2")).orientation);
    }

    @Test
    public void homeGivesFixedDefaultsButKeepsUrlAndTitle() {
        EJSModel model = WebloaderAction.getEJSModel(new Intent()
                .putExtra("home", "")
                .putExtra("isListenerSysBack", true)
                .putExtra("nbRightText", "Save")
                .putExtra("orientation", "2")
                .putExtra(WebloaderAction.PAGE_URL, "https://example.com/")
                .putExtra(WebloaderAction.PAGE_TITLE, "Home"));
        // A home extra, even an empty one, overrides what was sent: back listening is off,
        // hrefEnable is on, nbRightText is empty and orientation is null, while the URL and title
        // still come from the intent.
        assertFalse(model.isListenerSysBack);
        assertTrue(model.hrefEnable);
        assertEquals("", model.nbRightText);
        assertNull(model.orientation);
        assertEquals("https://example.com/", model.pageUrl);
        assertEquals("Home", model.pageTitle);
    }

    @Test
    public void nullIntentOrNoExtrasGiveBareModel() {
        // A null intent leaves orientation null, but an intent with no extras gives "1"; both
        // leave pageUrl null and the flags false.
        EJSModel model = WebloaderAction.getEJSModel(null);
        assertNull(model.pageUrl);
        assertNull(model.orientation);
        assertFalse(model.hrefEnable);
        model = WebloaderAction.getEJSModel(new Intent());
        assertNull(model.pageUrl);
        assertEquals("1", model.orientation);
        assertFalse(model.hrefEnable);
    }

    @Test
    public void putIntentExtraCopiesOnlyPlainValues() throws Exception {
        JSONObject params = new JSONObject("{\"b\":true,\"s\":\"x\",\"i\":3,\"d\":1.5,\"l\":3000000000,"
                + "\"a\":[1],\"o\":{},\"n\":null}");
        Bundle extras = WebloaderAction.putIntentExtra(params, new Intent()).getExtras();
        assertEquals(true, extras.get("b"));
        assertEquals("x", extras.get("s"));
        assertEquals(3, extras.get("i"));
        assertEquals(1.5, extras.get("d"));
        // Only boolean, string, int and double values are copied. The long 3000000000, the array,
        // the object and the JSON null are dropped, which leaves four extras.
        assertEquals(4, extras.size());
        // A null JSONObject or a null Intent makes putIntentExtra return null instead of an
        // intent.
        assertNull(WebloaderAction.putIntentExtra(null, new Intent()));
        assertNull(WebloaderAction.putIntentExtra(params, null));
    }
}
