/*
 * Sends subscriber requests: reading and updating recipients, reading receipt data, submitting a
 * receipt either by code or by a field map, and posting a stored card number. Every write is a
 * form-encoded POST whose reply is parsed as HttpStatus.
 */
package com.dalratro.fainbox.home.network

import android.arch.lifecycle.LiveData

import com.dalratro.fainbox.home.vo.HttpStatus
import com.dalratro.fainbox.home.vo.response.ReceiptResponse
import com.dalratro.fainbox.home.vo.response.RecipientsResponse

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriberApi {

    @GET("subscriber/1.0/recipients")
    fun getRecipients(): LiveData<ApiResponse<RecipientsResponse>>

    @POST("subscriber/1.0/recipients/{id}")
    @FormUrlEncoded
    fun updateRecipients(
        @Path("id") id: Int,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): LiveData<ApiResponse<HttpStatus>>

    @GET("subscriber/1.0/receipt")
    fun getReceipt(): LiveData<ApiResponse<ReceiptResponse>>

    /**
     * Both receipt submits post to subscriber/1.0/receipt/{receiptType}, and this one sends only a
     * code field. Retrofit leaves that field out when code is null, but it throws when receiptType
     * is null because a path value must not be null.
     */
    @POST("subscriber/1.0/receipt/{receiptType}")
    @FormUrlEncoded
    fun submitReceiptCode(
        @Path("receiptType") receiptType: String?,
        @Field("code") code: String?
    ): LiveData<ApiResponse<HttpStatus>>

    @POST("subscriber/1.0/receipt/{receiptType}")
    @FormUrlEncoded
    fun submitReceipt(
        @Path("receiptType") receiptType: String?,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): LiveData<ApiResponse<HttpStatus>>

    @POST("storedCard/1.0")
    @FormUrlEncoded
    fun postStoredCard(@Field("storedCardNo") storedCardNo:String):LiveData<ApiResponse<HttpStatus>>
}
