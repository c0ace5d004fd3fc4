/*
 * Sets up the network stack behind ApiService: a lenient Gson with a Multimap adapter, an OkHttp
 * client with logging and timeouts, and a Retrofit instance that generates the ApiService
 * implementation. All of these are singletons, so every request shares one client and its
 * connection pool.
 */
package de.weldetia.dsbplayer.di.module

import com.google.common.collect.Multimap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import de.weldetia.dsbplayer.data.gson.MultimapAdapter
import de.weldetia.dsbplayer.service.ApiService

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.slf4j.LoggerFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Multimap::class.java, MultimapAdapter<Any, Any>())
                .setLenient()
                .create()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor.Logger { message: String ->
            val log = LoggerFactory.getLogger(RemoteModule::class.java)
            // The logger is looked up on every message and writes at debug level, so output
            // appears only if the logging backend enables debug for this class.
            log.debug(message)
        }
        val interceptor = HttpLoggingInterceptor(logger)
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        return interceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("dsb.backend") ?: "https://service.example/JsonService.ashx/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create<ApiService>(ApiService::class.java)
    }
}
