// Stand-in for the chat SDK's init provider (not served): holds the application the SDK runs in.
package com.zoho.livechat.android.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * As a manifest provider it records the application at process start; ZohoSalesIQ.init records it
 * too, so the provider need not be declared.
 */
class MobilistenInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.let { attach(it) }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @Volatile
        private var application: Application? = null

        @JvmStatic
        fun attach(app: Application) {
            application = app
        }

        /** The application, or null before the SDK knows it and the process has none. */
        @JvmStatic
        fun application(): Application? = application ?: runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        }.getOrNull()
    }
}
