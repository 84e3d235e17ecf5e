/*
 * Subject side of the observer contract: registers ObserverListeners and pushes online or GPS
 * state to them.
 */
package com.daldalix.lafargesafety.utils;

public interface SubjectListener {
    void register(ObserverListener o);
    void unregister(ObserverListener o);
    void notifyObservers(boolean toUpdate);
    void notifyGPSObserver(boolean toUpdate);
}
