/*
 * Declares one callback that passes two string ids, an Integer area id, date and phone strings,
 * and a DataItem to its implementer.
 */
package com.daldalix.lafargesafety.ui.inspection.house_keeping;

import com.daldalix.lafargesafety.repositories.inspection.model.DataItem;

public interface OnFirstStepDone {
    public void onFirstStepDone(String companyId, String inspectorId, Integer areaId, String date, String phone, DataItem item);
}
