package com.example.administrator.studentsclient.utils;

import android.widget.TextView;

/**
 * The same image getter as {@link URLImageParser}, under the name its callers use.
 */
public class URLImageParserUtil extends URLImageParser {
    public URLImageParserUtil(TextView textView) {
        super(textView);
    }
}
