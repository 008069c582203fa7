/*
 * A Handler subclass that only keeps the Context it was built with and handles no messages itself.
 */
package com.example.layout.cycleviewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
    Context context;
    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
