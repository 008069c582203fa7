// Stand-in for MPAndroidChart's Easing: names the easing curves that animate calls take.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInSine }
}
