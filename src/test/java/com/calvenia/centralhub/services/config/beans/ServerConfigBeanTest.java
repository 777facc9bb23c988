/*
 * Parses server config JSON with Gson into ServerConfigBean, then checks the isValidFromGson rule
 * and that the nested VersionBean comes back whole from an Android Parcel. Robolectric's runner is
 * what lets Parcel work in a JVM test.
 */
package com.calvenia.centralhub.services.config.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigBeanTest {

    private static ServerConfigBean parse(String json) {
        return new Gson().fromJson(json, ServerConfigBean.class);
    }

    @Test
    public void configNeedsApiServerAndAValidVersionWhenGiven() {
        assertTrue(parse("{\"data\":{\"apiServer\":\"http://127.0.0.1:8080/\"}}").isValidFromGson());
        // An empty apiServer fails just like a body with no data object at all.
        assertFalse(parse("{\"data\":{\"apiServer\":\"\"}}").isValidFromGson());
        assertFalse(parse("{}").isValidFromGson());
        // The version block is optional, but once present its versionCode decides: 0 makes the
        // whole config invalid, while 3 passes.
        assertFalse(parse("{\"data\":{\"apiServer\":\"http://h/\",\"version\":{\"android\":{\"versionCode\":0,\"versionName\":\"1\"}}}}")
                .isValidFromGson());
        assertTrue(parse("{\"data\":{\"apiServer\":\"http://h/\",\"version\":{\"android\":{\"versionCode\":3,\"versionName\":\"1.3\"}}}}")
                .isValidFromGson());
    }

    @Test
    public void versionSurvivesAParcel() {
        VersionBean version = parse("{\"data\":{\"apiServer\":\"http://h/\",\"version\":{\"android\":{\"versionCode\":7,"
                + "\"versionName\":\"2.0\",\"must\":true,\"downloadUrls\":[\"http://h/a.apk\"],\"content\":\"new\"}}}}")
                .getData().getVersion();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(version, 0);
        // Writing leaves the position at the end of the parcel, so it must be rewound before
        // reading or readParcelable would find no data.
        parcel.setDataPosition(0);
        VersionBean copy = parcel.readParcelable(VersionBean.class.getClassLoader());
        // The android part is compared by equals, then must and the first download URL are checked
        // by hand, so a field lost in the parcel round trip shows up.
        assertEquals(version.getAndroid(), copy.getAndroid());
        assertTrue(copy.getAndroid().getMust());
        assertEquals("http://h/a.apk", copy.getAndroid().getDownloadUrls().get(0));
    }
}
