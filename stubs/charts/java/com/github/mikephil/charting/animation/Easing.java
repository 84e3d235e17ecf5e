/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    /** The curve of an animation; the stand-in animates with Android's ease-in-out. */
    public enum EasingOption {
        EaseInOutQuad
    }
}
