/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.formatter;

/** Turns a value into the text drawn on its slice; the app hands in none. */
public interface IValueFormatter {
}
