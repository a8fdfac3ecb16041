/*
 * Retrofit declarations for the marketplace backend: JWT verify and refresh, Google and Facebook
 * sign-in, user profiles, ads, tariffs, favorites, sliders, info pages, addresses and categories.
 * Retrofit generates the implementation, and each path is resolved against its base URL. Single
 * marks a one-shot call and Observable a stream, though every request is still a single HTTP
 * exchange. Form-encoded calls send @Field values, multipart calls send prebuilt parts, and @Body
 * objects go through the configured converter.
 */
package kg.android.leilekmarket.api

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import kg.android.leilekmarket.data.Ad
import kg.android.leilekmarket.data.AdDetail
import kg.android.leilekmarket.data.AdOwner
import kg.android.leilekmarket.data.Address
import kg.android.leilekmarket.data.Category
import kg.android.leilekmarket.data.FCMCreate
import kg.android.leilekmarket.data.Info
import kg.android.leilekmarket.data.JWT
import kg.android.leilekmarket.data.Slider
import kg.android.leilekmarket.data.Tariff
import kg.android.leilekmarket.data.WhatsAppNumber
import kg.android.leilekmarket.data.response.AdResponse
import kg.android.leilekmarket.data.response.SocialAuthResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * The server reads the token from the form field "token", whatever the Kotlin parameter is
     * called.
     */
    @FormUrlEncoded
    @POST("auth/jwt/verify/")
    fun verifyJWT(@Field("token") refreshToken : String): Single<ResponseBody>

    /**
     * The JWT is serialized as the JSON request body, and the response is parsed back into a JWT.
     */
    @POST("auth/jwt/refresh/")
    fun refreshToken(@Body jwt: JWT): Single<JWT>

    @FormUrlEncoded
    @POST("social_auth/google/")
    fun authGoogle(@Field("auth_token") auth_token: String): Single<SocialAuthResponse>

    @FormUrlEncoded
    @POST("social_auth/facebook/")
    fun authFacebook(@Field("auth_token") auth_token: String): Single<SocialAuthResponse>

    //User
    @GET("auth/users/me/")
    fun getUserByToken(): Observable<AdOwner>

    @GET("additional/whats_app_number/")
    fun getWhatsApp(): Single<WhatsAppNumber>

    /**
     * encoded = true inserts the value unescaped, so userId 5 requests user/other/ads/5 with no
     * trailing slash.
     */
    @GET("user/other/ads/{user_id}")
    fun getUserAds(@Path("user_id", encoded = true) userId: Int): Observable<ArrayList<Ad>>

    @GET("user/profile/{user_id}")
    fun getUserProfile(@Path("user_id", encoded = true) userId: Int): Single<AdOwner>

    /**
     * PUT sends the FCMCreate object as the request body, and the raw response is returned
     * undecoded.
     */
    @PUT("create/fcm/")
    fun createFCM(@Body fcmCreate: FCMCreate): Single<ResponseBody>

    //Ads
    @GET("advertisement/ads/")
    fun getAds(@QueryMap(encoded = true) map: MutableMap<String, @JvmSuppressWildcards String>): Observable<AdResponse>

    @GET("advertisement/ads/{id}")
    fun getAdDetail(@Path("id", encoded = true) id: Int): Single<AdDetail>

    @GET("advertisement/tariff/")
    fun getTariffs(): Observable<ArrayList<Tariff>>

    /**
     * Each part carries its own headers and content, text fields and files alike, and parts are
     * sent in list order.
     */
    @Multipart
    @POST("advertisement/ads/create/")
    fun createAd(@Part files: List<MultipartBody.Part>): Single<ResponseBody>

    /**
     * Same multipart form as createAd, sent by PATCH, so id 7 targets advertisement/ads/update/7/.
     */
    @Multipart
    @PATCH("advertisement/ads/update/{ad_id}/")
    fun updateAd(@Path("ad_id", encoded = true) id: Int, @Part files: List<MultipartBody.Part>): Single<ResponseBody>

    @GET("user/own/ads/active")
    fun getOwnActiveAds(): Observable<ArrayList<Ad>>

    @GET("user/own/ads/inactive")
    fun getOwnInActiveAds(): Observable<ArrayList<Ad>>

    /**
     * Sends the ad id as the form field advertisement_id by PUT.
     */
    @FormUrlEncoded
    @PUT("user/favorite/add_or_remove/")
    fun addToFavorite(@Field("advertisement_id") ad_id: Int): Single<ResponseBody>

    @DELETE("advertisement/ads/delete/{ad_id}/")
    fun deleteAd(@Path("ad_id", encoded = true) id: Int): Single<ResponseBody>

    @GET("advertisement/slider/")
    fun getSliders(): Observable<ArrayList<Slider>>

    @GET("additional/information/")
    fun getInfo(): Single<Info>

    @GET("additional/instruction/")
    fun getInstruction(): Single<Info>

    @GET("address/")
    fun getAddresses(): Observable<ArrayList<Address>>

    @GET("category/categories_with_subcategories/")
    fun getCategories(): Observable<ArrayList<Category>>

    /**
     * page goes out as a query parameter, so page 2 requests user/favorites/?page=2.
     */
    @GET("user/favorites/")
    fun getFavorites(@Query("page") page: Int): Observable<AdResponse>

}
