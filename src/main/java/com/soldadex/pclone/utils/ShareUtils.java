/*
 * Stores a password and five FileInfoBean lists in the private "app_config" preferences, each list
 * as a Gson JSON string under its own key. Every getter reads through getShare, and every setter
 * writes through a fresh editor with apply.
 */
package com.soldadex.pclone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldadex.pclone.App;
import com.soldadex.pclone.model.FileInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static SharedPreferences getShare() {
        return App.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getShare().edit();
    }

    public static String getPassWord() {
        // Gives an empty string when no password has been saved.
        return getShare().getString("pass", "");
    }

    public static void setPassWord(String pass) {
        getEditor().putString("pass", pass).apply();
    }

    public static ArrayList<FileInfoBean> getPicData() {
        // The default "[]" makes an unsaved list parse to an empty list instead of null; Gson
        // builds an ArrayList for a List type, which matches the declared return type.
        String s = getShare().getString("pic_data", "[]");
        return new Gson().fromJson(s, new TypeToken<List<FileInfoBean>>() {
        }.getType());
    }

    public static void setPicData(List<FileInfoBean> fileInfoList) {
        // Each call replaces the whole stored list under its key; nothing is merged with the old
        // value.
        getEditor().putString("pic_data", new Gson().toJson(fileInfoList)).apply();
    }

    public static ArrayList<FileInfoBean> getVideoData() {
        String s = getShare().getString("video_data", "[]");
        return new Gson().fromJson(s, new TypeToken<List<FileInfoBean>>() {
        }.getType());
    }

    public static void setVideoData(List<FileInfoBean> fileInfoList) {
        getEditor().putString("video_data", new Gson().toJson(fileInfoList)).apply();
    }

    public static ArrayList<FileInfoBean> getMusicData() {
        String s = getShare().getString("music_data", "[]");
        return new Gson().fromJson(s, new TypeToken<List<FileInfoBean>>() {
        }.getType());
    }

    public static void setMusicData(List<FileInfoBean> fileInfoList) {
        getEditor().putString("music_data", new Gson().toJson(fileInfoList)).apply();
    }

    public static ArrayList<FileInfoBean> getAppData() {
        String s = getShare().getString("app_data", "[]");
        return new Gson().fromJson(s, new TypeToken<List<FileInfoBean>>() {
        }.getType());
    }

    public static void setAppData(List<FileInfoBean> fileInfoList) {
        getEditor().putString("app_data", new Gson().toJson(fileInfoList)).apply();
    }

    public static ArrayList<FileInfoBean> getConData() {
        String s = getShare().getString("con_data", "[]");
        return new Gson().fromJson(s, new TypeToken<List<FileInfoBean>>() {
        }.getType());
    }

    public static void setConData(List<FileInfoBean> fileInfoList) {
        getEditor().putString("con_data", new Gson().toJson(fileInfoList)).apply();
    }
}
