package com.bralerix.request;

import android.content.Context;
import android.net.Uri;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.themecreator.model.CreatorItems;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.home.HomePageProvider;
import core.AppHolder;
import http.Call;
import http.RequestInfo;

/**
 * The app's requests to its server. The server address is the "server_url" setting of the "request" preferences,
 * else the server_url string resource.
 */
public final class RequestManager {
    public static final String PREFS = "request";
    public static final String KEY_SERVER_URL = "server_url";
    private static final RequestManager INSTANCE = new RequestManager();

    private final Api api = new Api();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return api;
    }

    /** The same requests, as the keyboard asks for them. */
    public Api getService() {
        return api;
    }

    static String serverUrl() {
        Context context = AppHolder.getInstance().getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_SERVER_URL, context.getString(R.string.server_url));
    }

    /** A GET of path on the server with the query parameters given as name, value pairs. */
    static <T> Call<T> get(String path, Type type, String... query) {
        Uri.Builder uri = Uri.parse(serverUrl()).buildUpon().appendEncodedPath(path);
        for (int i = 0; i + 1 < query.length; i += 2) {
            uri.appendQueryParameter(query[i], query[i + 1]);
        }
        return new Call<>(uri.build().toString(), type);
    }

    private static Type resultOf(Class<?> data) {
        return TypeToken.getParameterized(ResultData.class, data).getType();
    }

    public final class Api {

        /** The store's themes of the category key, all of them for an empty key. */
        public Call<ResultData<ThemeList>> getThemeList(String key) {
            return get("theme/list", resultOf(ThemeList.class), "key", key);
        }

        /** The server's wallpapers. */
        public Call<ResultData<List<Wallpaper>>> getWallpapers() {
            return get("wallpaper/list", TypeToken.getParameterized(ResultData.class,
                    TypeToken.getParameterized(List.class, Wallpaper.class).getType()).getType());
        }

        /** Page N (from 1) of the store's themes of the category key. */
        public Call<ResultData<ThemeList>> getThemeList(String key, int page) {
            return get("theme/list", resultOf(ThemeList.class), "key", key, "page", String.valueOf(page));
        }

        /** The home screen's tab pages. */
        public Call<ResultData<List<HomePageProvider.Page>>> getHomePages() {
            return get("home/pages", TypeToken.getParameterized(ResultData.class,
                    TypeToken.getParameterized(List.class, HomePageProvider.Page.class).getType()).getType());
        }

        /** The theme with this key. */
        public Call<ResultData<Theme>> getThemeDetail(String key) {
            return get("theme/detail", resultOf(Theme.class), "key", key);
        }

        /** A page of the popular cool fonts, from page "1". */
        public Call<ResultData<ZalleRioEntity>> requestCoolFonts(String page) {
            return get("font/popular", resultOf(ZalleRioEntity.class), "page", page);
        }

        /** The theme creator's backgrounds, buttons and button effects. */
        public Call<ResultData<CreatorItems>> getCreatorItems() {
            return get("creator/items", resultOf(CreatorItems.class));
        }
    }

    /**
     * The answer of a request, on the main thread. Errors the callback does not handle itself end in onError.
     */
    public abstract static class Callback {

        public void onSuccess(RequestInfo requestInfo, Object response) {
        }

        /** The body could not be read. */
        public void onFailure(Error error, String message) {
            onError();
        }

        /** The server could not be reached. */
        public void onNetworkError(IOException networkError) {
            onError();
        }

        /** The server answered with an HTTP error status. */
        public void onServerError(RequestInfo requestInfo, String message) {
            onError();
        }

        public void onError() {
        }
    }

    /** Why a body could not be read. */
    public static final class Error {
        public final Exception cause;

        public Error(Exception cause) {
            this.cause = cause;
        }
    }
}
