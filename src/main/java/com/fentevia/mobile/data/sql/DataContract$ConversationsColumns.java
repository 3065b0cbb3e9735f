/*
 * Declares no columns of its own; implementers get only BaseColumns' _ID and _COUNT.
 */
package com.fentevia.mobile.data.sql;

import android.provider.BaseColumns;

@SuppressWarnings({ "UnusedDeclaration" })
public interface DataContract$ConversationsColumns extends BaseColumns {

}
