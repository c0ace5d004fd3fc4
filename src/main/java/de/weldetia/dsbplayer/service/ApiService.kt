/*
 * Declares the backend's HTTP endpoints as a Retrofit interface and builds a client for them.
 * Retrofit generates the implementation from the annotations: each POST path is resolved against
 * the base URL given to create, and typed bodies are converted to and from JSON with the supplied
 * Gson. The supplied OkHttpClient carries every call. Methods returning Call must be executed or
 * enqueued by the caller, while Observable and Single results come from the RxJava2 adapter and
 * send their request only when subscribed.
 */
package de.weldetia.dsbplayer.service

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import de.weldetia.dsbplayer.data.models.json.request.DoohSendStatsRequestWrapper
import de.weldetia.dsbplayer.data.models.json.request.LocalTimeRequest
import de.weldetia.dsbplayer.data.models.json.request.LogFileRequest
import de.weldetia.dsbplayer.data.models.json.request.ScreenshotRequest
import de.weldetia.dsbplayer.data.models.json.request.UpdateRequestWrapper
import de.weldetia.dsbplayer.data.models.json.response.LocalTimeResponse
import de.weldetia.dsbplayer.data.models.json.response.UpdateResponseWrapper

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * Sends the log inside a JSON body, whereas its replacement sends the file as a multipart part
     * alongside the identifier and secret parts.
     */
    @Deprecated("Use uploadLogFile().")
    @POST("logging")
    fun sendLog(@Body request: LogFileRequest): Call<Boolean>

    /**
     * Upload the log file to the backend.
     */
    @Multipart
    @POST("uploadLog")
    fun uploadLogFile(
            @Part file: MultipartBody.Part,
            @Part("Kennung") identifier: RequestBody,
            @Part("ApiSecret") apiSecret: RequestBody
    ): Call<Boolean>

    /**
     * Upload image data/screenshot to the backend in POST body.
     */
    @POST("api/screenshot")
    fun sendScreenshot(@Body request: ScreenshotRequest): Call<Boolean>

    /**
     * These three methods post the same body to the same path and differ only in return type, so a
     * caller can choose Call, Observable or Single handling.
     */
    @POST("Update")
    fun update(@Body request: UpdateRequestWrapper): Call<UpdateResponseWrapper>

    @POST("Update")
    fun updateObservable(@Body request: UpdateRequestWrapper): Observable<UpdateResponseWrapper>

    @POST("Update")
    fun updateSingle(@Body request: UpdateRequestWrapper): Single<UpdateResponseWrapper>

    /**
     * Send DOOH stats to the backend with POST.
     */
    @POST("SendEvents")
    fun sendDOOHEvent(@Body request: DoohSendStatsRequestWrapper): Call<Any>

    /**
     * Get the server local time as a single.
     */
    @POST("GetLocalTime")
    fun getLocalTime(@Body request: LocalTimeRequest): Single<LocalTimeResponse>

    companion object Factory {
        /**
         * create apiService with proper json converter factories. Set the corresponding base url and okhttpclient.
         */
        fun create(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient): ApiService {
            // Without the call adapter factory, Retrofit could not build the Observable and Single
            // methods, and without the Gson converter it could not serialize the typed request
            // bodies.
            return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(ApiService::class.java)
        }
    }

}
