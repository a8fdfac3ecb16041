package kg.android.leilekmarket.di.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kg.android.leilekmarket.api.ApiService
import kg.android.leilekmarket.utils.Constant
import kg.android.leilekmarket.utils.helpers.PreferencesHelper

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * The access token is read on every request, so a sign-in or sign-out takes effect at once; a
     * guest (null or empty token) sends no Authorization header.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(preferences: PreferencesHelper): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = preferences.getAccessToken()
                // Builds from a copy of the chain's request, so the header goes only on the
                // request that is sent.
                val request = chain.request().newBuilder()
                if (!token.isNullOrEmpty()) {
                    // header replaces any Authorization value already on the request.
                    request.header("Authorization", "Bearer $token")
                }
                chain.proceed(request.build())
            }
            .build()
    }

    /**
     * The base URL comes from the system property api.base.url and falls back to MAIN_URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", Constant.MAIN_URL))
            .client(okHttpClient)
            .addConverterFactory(providesGsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * retrofit.create returns an implementation of ApiService whose calls go through this
     * Retrofit's client.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Unscoped, and provideRetrofit calls it directly, so each Retrofit gets its own converter
     * factory.
     */
    @Provides
    fun providesGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()
}
