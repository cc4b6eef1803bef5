/*
 * Retrofit interface in which each method returns an unexecuted Call for the caller to execute or
 * enqueue. Paths are relative to the base address ApiClient sets. Form methods send their map as
 * url-encoded fields, and JSON bodies and answers go through the Gson converter. Under Retrofit, a
 * null user id leaves the query parameter out.
 */
package com.dranetix.smartlight.services.api;

import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.Vo.VoDeviceType;
import com.dranetix.smartlight.Vo.VoLogin;
import com.dranetix.smartlight.Vo.VoLogout;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account server's API. Device records travel as VoDeviceList JSON.
 */
public interface ApiService {

    /**
     * country_code, mobile and password; answers the user's id and name when they match.
     */
    @FormUrlEncoded
    @POST("login")
    Call<VoLogin> login(@FieldMap Map<String, String> params);

    /**
     * user_id and password; response "true" while the server still accepts the session.
     */
    @FormUrlEncoded
    @POST("authenticate_user_check")
    Call<VoLogout> authenticateUserCheck(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters and answers every device type as a list.
     */
    @GET("device_types")
    Call<List<VoDeviceType>> getDeviceTypes();

    /**
     * Stores one device record of its user; answers the record as stored, with its server id.
     */
    @POST("devices")
    Call<VoDeviceList> updateDevice(@Body VoDeviceList device);

    /**
     * The user's active device records.
     */
    @GET("devices")
    Call<List<VoDeviceList>> getDevices(@Query("user_id") String userId);
}
