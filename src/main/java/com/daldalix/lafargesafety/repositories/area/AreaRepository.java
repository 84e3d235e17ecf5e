/*
 * Loads areas, sub-areas and locations, delivering each result to an OnAreasResult listener rather
 * than returning it.
 */
package com.daldalix.lafargesafety.repositories.area;

public interface AreaRepository {
    void getAreas(String lang, double latitude, double longitude, boolean forReporting, OnAreasResult listener);
    void getSubAreas(String lang,int areaId, OnAreasResult listener);
    void getLocations(double latitude, double longitude, OnAreasResult listener);
}
