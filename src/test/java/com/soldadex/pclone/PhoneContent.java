/*
 * Gives a test the content of a phone: install registers a media store provider and the contacts
 * provider, and addMedia writes a file to external storage and inserts a row for it so the app's
 * media queries find it. install must run before addMedia, because the insert goes through the
 * content resolver to the provider registered under the media authority. The provider keeps every
 * file in one in-memory table. It marks a row as video when the row is inserted through a URI
 * whose path contains /video/.
 */
package com.soldadex.pclone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.soldadex.pclone.activity.TestContactsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What a phone holds: its media store and contacts provider, with files on its storage. */
public class PhoneContent {

    public static void install() {
        // Registered under MediaStore.AUTHORITY, so resolver calls on any media collection URI
        // reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        TestContactsProvider.install();
    }

    /** Writes a file on external storage and announces it to the media store. */
    public static File addMedia(Uri collection, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 2048 zero bytes, so each row's size is 2048.
            out.write(new byte[2048]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The title is the part of the name between its last slash and its last dot:
        // "DCIM/beach.jpg" gives indices 5 and 10 and so "beach". A name with no dot makes the end
        // index -1, and substring throws.
        values.put(MediaStore.MediaColumns.TITLE, name.substring(name.lastIndexOf('/') + 1, name.lastIndexOf('.')));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        return file;
    }

    /** The media store: one table of files; the video collection shows the videos only. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, which is empty again whenever the provider
            // is created anew.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _size INTEGER,"
                    + " date_added INTEGER, video INTEGER)");
            return true;
        }

        private static boolean video(Uri uri) {
            return uri.getPath().contains("/video/");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied, so adding the video flag and the date does not change the
            // caller's values.
            ContentValues row = new ContentValues(values);
            row.put("video", video(uri) ? 1 : 0);
            // nanoTime grows within the process, so sorting on date_added follows the order of
            // inserts.
            row.put("date_added", System.nanoTime());
            // db.insert returns the new row id, or -1 on failure, and that number is appended to
            // the collection URI.
            return ContentUris.withAppendedId(uri, db.insert("files", null, row));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Video collections put "video = 1" ahead of the caller's selection, for example
            // "video = 1 AND (_size > 0)". Other collections see every row, filtered only by the
            // selection given.
            String where = video(uri) ? "video = 1" + (selection == null ? "" : " AND (" + selection + ")") : selection;
            return db.query("files", projection, where, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
