/*
 * Stores up to ten recent search terms, newest first, as one SharedPreferences string in which
 * each term is prefixed with "&". addSearchKey reads the list, drops any existing copy of the new
 * term and trims the oldest entry when full. saveSearchHistory then rewrites the string with the
 * new term in front.
 */
package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SearchHistory2 {

    //sp获取保存的搜索记录
    public static String getSearchKey(Context context) {
        SharedPreferences read = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        return read.getString("search_key","");
    }
    //sp保存搜索记录
    public static void saveSearchKey(Context context,String key) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit();
        preferences.putString("search_key", key);
        preferences.apply();
    }
    //保存搜索记录
    public static void saveSearchHistory(Context context,String key,ArrayList<String> history){
        StringBuffer buffer = new StringBuffer();
        for (String s : history) {
            buffer.append("&"+s);
        }
        clearSearchHistory(context);
        // The whole "search_history" file is cleared before writing. For example, key "b" with
        // history [a] stores "&b&a".
        saveSearchKey(context,"&"+key+buffer.toString());
    }
    //清除本地化的搜索记录
    public static void clearSearchHistory(Context context){
        SharedPreferences.Editor preferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit();
        preferences.clear();
        preferences.apply();
    }
    //将搜索内容整理后按规则保存
    public static void addSearchKey(Context context,String key){
        ArrayList<String> history = getSearchHistory(context);
        if(history!=null&&history.contains(key))history.remove(key);
        // After removing a duplicate, a full list of 10 loses index 9, its oldest entry, so adding
        // the new term keeps the total at 10.
        if(history!=null&&history.size()<10){
            if(history.contains(key))history.remove(key);
        }else{
            history.remove(9);
        }
        saveSearchHistory(context,key,history);
    }
    //获取本地保存的搜索记录
    public static ArrayList<String> getSearchHistory(Context context){
        ArrayList<String> history = new ArrayList<>();
        if(getSearchKey(context)!=null&&getSearchKey(context).length()!=0){
            Logger.i(getSearchKey(context));
            // The leading "&" produces an empty first element, which is dropped on the next line.
            String[] array = getSearchKey(context).split("&");
            for (String s :array){
                if(!"".equals(s))history.add(s);
            }
        }
        return history;
    }
}
