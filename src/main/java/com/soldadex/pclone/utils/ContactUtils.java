/*
 * Reads the phone's contacts through the content resolver into a JSON array, and turns such an
 * array back into new contacts, one batch insert per contact. The array's name and number keys
 * match ContactBean's fields, which is what lets Gson map getPhone's output straight back in
 * priseContact.
 */
package com.soldadex.pclone.utils;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.soldadex.pclone.model.ContactBean;

import java.util.ArrayList;
import java.util.List;

/** Reads the phone's contacts as JSON ({name, number} objects) and adds contacts to it. */
public class ContactUtils {
    private final Context context;

    public ContactUtils(Context context) {
        this.context = context;
    }

    /**
     * The query returns one row per phone number, sorted by display name, so a contact with two
     * numbers appears twice. A null cursor yields an empty array.
     */
    public JsonElement getPhone() {
        JsonArray array = new JsonArray();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                // Column indices follow the projection order: 0 is the name and 1 is the number.
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty("number", cursor.getString(1));
                array.add(contact);
            }
            cursor.close();
        }
        return array;
    }

    /** Adds every contact of a JSON list as ContactUtils writes it. */
    public static void priseContact(Context context, String json) {
        // The TypeToken supplies the full List<ContactBean> type, which a plain class literal
        // can't carry. JSON input of null or an empty string gives null, which the check below
        // handles.
        List<ContactBean> contacts = new Gson().fromJson(json, new TypeToken<List<ContactBean>>() {
        }.getType());
        if (contacts == null) {
            return;
        }
        for (ContactBean contact : contacts) {
            // Null elements in the array are skipped instead of stopping the import.
            if (contact != null) {
                addContact(context, contact.getName(), contact.getNumber());
            }
        }
    }

    public static void addContact(Context context, String name, String number) {
        // Three operations go in one batch: the raw contact first, then its name row and its phone
        // row.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name create a local contact that is not tied to any synced
        // account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // A failing batch is only logged. The contact is not added, the caller is not told, and
        // priseContact moves on to the next one.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e("ContactUtils", "addContact: " + e.getMessage());
        }
    }
}
