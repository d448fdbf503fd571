/*
 * Serves the contacts authority from an in-memory SQLite database, so code that reads or writes
 * contacts through a ContentResolver works under Robolectric. install registers the provider under
 * ContactsContract.AUTHORITY, and onCreate builds two tables and a phones view. Query, insert,
 * update and delete each pick their table from the URI path through table. Inserting a
 * structured-name data row also copies its data1 into the raw contact's display_name, and the
 * phones view takes the name from there.
 */
package com.soldadex.pclone.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The device's contacts provider for the tests (Robolectric has none): raw_contacts and data
 * tables in memory, with the data/phones view that ContactsContract.CommonDataKinds.Phone reads.
 */
public class TestContactsProvider extends ContentProvider {
    /**
     * Set in onCreate, which Robolectric.setupContentProvider calls before it returns the
     * provider, so every other method can use it.
     */
    private SQLiteDatabase db;

    public static TestContactsProvider install() {
        return Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, so each provider instance starts empty
        // and nothing carries over between tests.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT, account_type TEXT, account_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
        // The join runs at query time, so a phone row inserted before its name row still shows the
        // name once the name row is inserted.
        db.execSQL("CREATE VIEW phones AS SELECT d._id, d.raw_contact_id, r.display_name, d.data1, d.data2 FROM data d"
                + " JOIN raw_contacts r ON r._id = d.raw_contact_id WHERE d.mimetype = '"
                + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/raw_contacts")) return "raw_contacts";
        // This check must come before the /data check: /data/phones also starts with /data and
        // would otherwise reach the data table instead of the view.
        if (path.startsWith("/data/phones")) return "phones";
        if (path.startsWith("/data")) return "data";
        // Any other path fails, with the URI as the message.
        throw new IllegalArgumentException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = db.insert(table, null, values);
        // For example, a row with the StructuredName mimetype, raw_contact_id 5 and data1 "Ann"
        // sets display_name of raw contact 5 to "Ann".
        if (table.equals("data") && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                .equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
            db.execSQL("UPDATE raw_contacts SET display_name = ? WHERE _id = ?",
                    new Object[]{values.getAsString("data1"), values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID)});
        }
        // The new row id is appended to the caller's URI; for example, .../raw_contacts and id 3
        // give .../raw_contacts/3.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
