/*
 * Declares asynchronous KPI lookups for the business unit and for a country located by
 * coordinates. Both report through OnKpisResult.
 */
package com.daldalix.lafargesafety.repositories.kpis;

public interface KpisRepository {
    void getBusinessUnitKPIs(String prefLang, OnKpisResult onRecyclerItemResult);
    void getCountryKpis(String prefLang, double latitude, double longitude, OnKpisResult onRecyclerItemResult);
}
