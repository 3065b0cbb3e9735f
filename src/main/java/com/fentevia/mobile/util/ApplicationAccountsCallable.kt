/*
 * The call queries the owner's profile contact for its structured-name rows, collecting non-blank
 * given and family names into two ordered sets and returning them as two lists.
 */
package com.fentevia.mobile.util

import android.Manifest
import android.content.Context
import android.provider.ContactsContract
import android.util.Pair
import java.util.concurrent.Callable

/**
 * Reads the given and family names of the device owner's profile contact, for the signup name
 * suggestions. Without the contacts permission both lists are empty.
 */
class ApplicationAccountsCallable(
    private val context: Context
) : Callable<Pair<List<String>, List<String>>> {

    override fun call(): Pair<List<String>, List<String>> {
        // Keeps first-seen order and drops duplicates, so two rows both giving the same name yield
        // it once.
        val firstNames = LinkedHashSet<String>()
        val lastNames = LinkedHashSet<String>()
        if (PlatformUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            // The data directory of the profile holds the device owner's own contact rows.
            val uri = ContactsContract.Profile.CONTENT_URI.buildUpon()
                .appendPath(ContactsContract.Contacts.Data.CONTENT_DIRECTORY).build()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
            )
            // The MIMETYPE filter keeps only name rows; a null cursor leaves both lists empty, and
            // use closes the cursor.
            context.contentResolver.query(
                uri, projection, ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is GIVEN_NAME and column 1 FAMILY_NAME, following the projection
                    // order; null or blank values are skipped.
                    cursor.getString(0)?.takeIf { it.isNotBlank() }?.let { firstNames.add(it) }
                    cursor.getString(1)?.takeIf { it.isNotBlank() }?.let { lastNames.add(it) }
                }
            }
        }
        return Pair.create(firstNames.toList(), lastNames.toList())
    }
}
