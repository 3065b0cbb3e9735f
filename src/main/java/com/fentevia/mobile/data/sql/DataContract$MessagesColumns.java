/*
 * Package-private and empty, adding nothing beyond BaseColumns' _ID and _COUNT names.
 */
package com.fentevia.mobile.data.sql;

import android.provider.BaseColumns;

interface DataContract$MessagesColumns extends BaseColumns {

}
