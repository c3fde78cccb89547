/*
 * Declares Retrofit endpoints that take their full target address on each call through @Url, so no
 * path is fixed here. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. Bodies are converted to the listed types, except uploadJsonData, which hands back the
 * raw ResponseBody.
 */
package com.belrovio.network;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import com.belrovio.network.pojo.GetTemplateDataRes;
import com.ralvivik.ConfigRes;
import com.ralvivik.MeaningPojo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

public interface IRetrofitService {
    @GET
    Call<List<GetTemplateDataRes>> getTemplateData(
            @Url String url);

    /**
     * The three text parts travel under the form names jsonData, category and Item, not under the
     * Java parameter names type and link.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadJsonData(@Url String url,
                                      @Part MultipartBody.Part file,
                                      @Part("jsonData") RequestBody jsonData,
                                      @Part("category") RequestBody type,
                                      @Part("Item") RequestBody link);

    @GET
    Call<ConfigRes> getConfig(@Url String url);

    @GET
    Call<String> getNameRequest(@Url String url);

    @GET
    Call<List<MeaningPojo>> getLanraTro(@Url String url);
}
