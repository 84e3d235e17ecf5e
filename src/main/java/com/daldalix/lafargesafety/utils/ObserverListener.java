/*
 * Callback contract for components told when connectivity or GPS state changes.
 */
package com.daldalix.lafargesafety.utils;

public interface ObserverListener {
    void update(boolean isONline);
    void updateGps(boolean isON);
}
