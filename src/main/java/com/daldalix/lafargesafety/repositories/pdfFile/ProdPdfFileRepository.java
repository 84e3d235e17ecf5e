/*
 * Fetches the PDF file list from the API through Retrofit and maps each outcome onto an
 * OnPdfFilesResult callback. getPdfFiles enqueues the request with the preferred language from
 * LocalSettings. Its anonymous callback handles four cases: a body code of 200, any other body
 * code, an unsuccessful HTTP response whose error body is parsed with Gson, and a transport
 * failure handed to onCallFailure.
 */
package com.daldalix.lafargesafety.repositories.pdfFile;

import android.util.Log;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.api.StatusCodes;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProdPdfFileRepository implements PdfFileRepository{

    private static final String TAG = ProdPdfFileRepository.class.getSimpleName();
    private ApiEndPointInterface mApiEndPointInterface;
    private LocalSettings mLocalSettings;

    public ProdPdfFileRepository(ApiEndPointInterface apiEndPointInterface, LocalSettings localSettings){
        this.mApiEndPointInterface = apiEndPointInterface;
        this.mLocalSettings = localSettings;
    }

    @Override
    public void getPdfFiles(OnPdfFilesResult onPdfFilesResult) {
        // The preferred language is read when the request is built and is given for both
        // arguments, so a change in LocalSettings affects the next request.
        mApiEndPointInterface.getPdfFiles(mLocalSettings.getPrefLang(), mLocalSettings.getPrefLang())
                .enqueue(new Callback<PdfFileResponse>() {
            @Override
            public void onResponse(Call<PdfFileResponse> call, Response<PdfFileResponse> response) {
                if(response.isSuccessful() && response.body() != null){

                    // HTTP success alone is not enough: the JSON body carries its own code, and
                    // only 200 counts as success.
                    if (response.body().getCode() == 200) {

                        onPdfFilesResult.onSuccess(response.body().getFiles());
                    }
                    else{
                        onPdfFilesResult.onFailure(response.body().getMessage  ());
                    }
                }
                else{
                    try {
                        // A missing or malformed error body throws here, and the catch turns that
                        // into the generic string resource.
                        PdfFileResponse errorResponse = new Gson().fromJson(response.errorBody().string(),
                                PdfFileResponse.class);
                        onPdfFilesResult.onFailure(errorResponse.getMessage());
                    } catch (Exception e) {
                        onPdfFilesResult.onFailure(R.string.something_went_wrong);
                    }
                }
            }

            @Override
            public void onFailure(Call<PdfFileResponse> call, Throwable t) {
                onCallFailure(t, onPdfFilesResult);
            }
        });
    }

    /**
     * Maps a numeric code to a result: 200 passes the list on, and any other code becomes a string
     * resource looked up in StatusCodes.
     */
    private void onSuccess(int code, ArrayList respList, OnPdfFilesResult onPdfFilesResult) {
        Log.d(TAG, "Response Code" + code);
        if (code == 200) {
            onPdfFilesResult.onSuccess(respList);
        } else {
            onPdfFilesResult.onFailure(StatusCodes.getCodeMessageResource(code));

        }
    }

    private void onCallFailure(Throwable t, OnPdfFilesResult onPdfFilesResult) {
        t.printStackTrace();
        Log.d(TAG, "On Error");
        // An HttpException carries the HTTP status, which StatusCodes turns into a string
        // resource; any other throwable passes its own message text.
        if (t instanceof HttpException) {
            HttpException his = ((HttpException) t);
            onPdfFilesResult.onFailure(StatusCodes.getCodeMessageResource(his.code()));
        } else {
            onPdfFilesResult.onFailure(t.getMessage());
        }
    }

}
