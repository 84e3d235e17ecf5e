/*
 * Stand-in for Google Play services' fused location provider (play-services-location): the
 * members the app calls. See the README.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** The requests whose providers a settings check looks at. */
public class LocationSettingsRequest {

    final List<LocationRequest> mRequests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        mRequests = requests;
    }

    public static class Builder {

        private final List<LocationRequest> mRequests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            mRequests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(mRequests));
        }
    }
}
