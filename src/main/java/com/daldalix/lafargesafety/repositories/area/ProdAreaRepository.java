/*
 * Runs the area queries over Retrofit, enqueuing each call and turning its outcome into a listener
 * callback. A 2xx response with a body passes the list from AreasResponse.getAreas. An error
 * response is parsed with Gson as AreasResponse to surface the server's message, and falls back to
 * a string resource when that fails. A transport failure reports a fixed string. Areas and
 * sub-areas go through the main API, while locations use the separate no-cache API with the
 * language from LocalSettings.
 */
package com.daldalix.lafargesafety.repositories.area;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdAreaRepository implements AreaRepository {

    private static final String TAG = "ProdAreaRepository";
    private ApiEndPointInterface mApiEndPointInterface;
    /**
     * Read only by getLocations, for the language sent with that request.
     */
    private LocalSettings mLocalSettings;

    /**
     * Second API instance, used only by getLocations.
     */
    private ApiEndPointInterface noCacheApi;


    public ProdAreaRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings,ApiEndPointInterface noCacheApi) {
        mApiEndPointInterface = apiEndPointInterface;
        mLocalSettings = localSettings;
        this.noCacheApi = noCacheApi;
    }


    @Override
    public void getAreas(String lang, double latitude, double longitude, boolean forReporting, OnAreasResult listener) {
        Call<AreasResponse<Area>> areasResponseCall;
        // A zero in either coordinate sends both as 0.0, so latitude 12.5 with longitude 0 goes
        // out as (0.0, 0.0). The lang value fills both the first and the last request parameters.
        if (latitude == 0 || longitude == 0) {
            areasResponseCall = mApiEndPointInterface.getNearbyAreas(lang, 0.0, 0.0, forReporting, lang);
        } else {
            areasResponseCall = mApiEndPointInterface.getNearbyAreas(lang, latitude, longitude, forReporting, lang);
        }

        // enqueue returns at once, and the listener is called later from the Retrofit callback.
        // The listener is a raw type, so the list is handed over unchecked.
        areasResponseCall.enqueue(new Callback<AreasResponse<Area>>() {
            @Override
            public void onResponse(Call<AreasResponse<Area>> call, Response<AreasResponse<Area>> response) {
                // Only HTTP 2xx with a non-null body counts as success here. The body's own code
                // is not checked, unlike in getLocations.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body().getAreas());
                } else {
                    try {
                        // errorBody may be null or not JSON. Any exception from reading, parsing
                        // or calling getMessage on a null parse result lands in the catch and
                        // reports the no_internet resource.
                        String body = response.errorBody().string();
                        AreasResponse areasResponse = new Gson().fromJson(body, AreasResponse.class);
                        listener.onFailure(areasResponse.getMessage());
                    } catch (Exception e) {
                        listener.onFailure(R.string.no_internet);


                    }

                }
            }

            @Override
            public void onFailure(Call<AreasResponse<Area>> call, Throwable t) {
                // Transport failures, including an unparseable success body, report an empty
                // message rather than a resource id.
                listener.onFailure("");
            }
        });
    }

    @Override
    public void getSubAreas(String token,int areaId, OnAreasResult listener) {
        // The value received as token is sent as both the first and the third argument, the same
        // positions where getAreas puts lang.
        mApiEndPointInterface.getSubAreas(token,areaId,token).enqueue(new Callback<AreasResponse<SubArea>>() {
            @Override
            public void onResponse(Call<AreasResponse<SubArea>> call, Response<AreasResponse<SubArea>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body().getAreas());
                } else {
                    try {
                        String body = response.errorBody().string();
                        AreasResponse areasResponse = new Gson().fromJson(body, AreasResponse.class);
                        listener.onFailure(areasResponse.getMessage());
                    } catch (Exception e) {
                        // Unlike getAreas, an unreadable error body here falls back to
                        // something_went_wrong.
                        listener.onFailure(R.string.something_went_wrong);
                    }

                }
            }

            @Override
            public void onFailure(Call<AreasResponse<SubArea>> call, Throwable t) {
                listener.onFailure("");
            }
        });
    }

    @Override
    public void getLocations(double latitude, double longitude, OnAreasResult listener) {
        noCacheApi.getLocations(mLocalSettings.getLang(),latitude,longitude).enqueue(new Callback<AreasResponse<Location>>() {
            @Override
            public void onResponse(Call<AreasResponse<Location>> call, Response<AreasResponse<Location>> response) {
                if(response.isSuccessful() && response.body() != null){
                    // HTTP success can still fail: any body code other than 200 sends the body's
                    // message to onFailure. For example, HTTP 200 carrying body code 500 ends in
                    // onFailure.
                    if (response.body().getCode()==200){
                        listener.onSuccess(response.body().getAreas());
                    }else {
                        listener.onFailure(response.body().getMessage());
                    }

                }else {
                    try {
                        String s=response.errorBody().string();
                        AreasResponse areasResponse=new Gson().fromJson(s,AreasResponse.class);
                        listener.onFailure(areasResponse.getMessage());

                    }catch (Exception e){
                        listener.onFailure(R.string.no_internet);
                    }
                }
            }

            @Override
            public void onFailure(Call<AreasResponse<Location>> call, Throwable t) {
                // Reports the literal text "internet" instead of the empty string the other two
                // methods use.
                listener.onFailure("internet");

            }
        });

    }
}
