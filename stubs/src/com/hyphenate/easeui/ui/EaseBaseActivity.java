// Stand-in for Hyphenate EaseUI's EaseBaseActivity: the support library's AppCompatActivity that the app's
// screens extend.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
