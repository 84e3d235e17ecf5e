/*
 * Declares the two asynchronous housekeeping-inspection operations. Each takes an authorization
 * string and reports its outcome through a callback instead of returning a value.
 */
package com.daldalix.lafargesafety.repositories.inspection;

import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingModel;

public interface InspectionRepository {
    void getHouseKeepingInspection(OnHouseKeepingResult onHousekeepingResult, String authorization);
    void createHouseKeepingInspection(CreateHouseKeepingModel housekeeping,
                                      OnCreateHouseKeepingResult houseKeeping, String authorization);
}
