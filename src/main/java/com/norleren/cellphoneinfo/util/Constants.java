/*
 * Holds the single log tag that Utils uses for its error messages.
 */
package com.norleren.cellphoneinfo.util;

public class Constants {
    // Log tag of the app
    public static final String TAG = "CellPhoneInfo";
}
