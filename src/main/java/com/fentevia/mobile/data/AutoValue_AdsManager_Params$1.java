/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fentevia.mobile.data;

class AutoValue_AdsManager_Params$1 {}
