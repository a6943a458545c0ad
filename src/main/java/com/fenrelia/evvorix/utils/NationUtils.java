/*
 * Groups country entries by the first letter of their names to build an A–Z index, using pinyin
 * initials for Chinese characters.
 */
package com.fenrelia.evvorix.utils;

import android.text.TextUtils;

import com.fenrelia.evvorix.bean.NationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class NationUtils {
    /**
     * Only the first character is converted, so "中国" gives "Z" and "France" gives "F". An empty or
     * null name gives "#", and so does a leading digit.
     */
    public static String firstLetter(String str) {
        String fl = "";
        if (!TextUtils.isEmpty(str)) {

            fl = str.substring(0, 1);
            fl  = toPinyin(fl).toUpperCase();
        }else {
            fl = "#";
        }
        return fl;
    }

    /*
       排序国家list，并且标记首字母
    */
    public static ArrayList<NationBean> sortNations(List<NationBean> list, Map<String,Integer> id){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) != null){
                list.get(i).setSzm(firstLetter(list.get(i).getCountry()));
            }
        }

        // Scans the letters A to Z (chars 65–90) in order, so the result is sorted by letter while
        // keeping the input order within each letter. Null entries and entries whose letter is "#"
        // are left out.
        ArrayList<NationBean> arrayList = new ArrayList<>();
        for (int i = 65 ; i < 91; i++){
            String c = "" + (char) i;
            for (int i1 = 0; i1 < list.size(); i1++) {
                if(list.get(i1) != null && c.equals(list.get(i1).getSzm() + "")){
                    arrayList.add(list.get(i1));
                }
            }
        }
        // Records and flags only the first index of each letter not already in id. For example,
        // [Brazil, Angola, Belgium] yields [Angola, Brazil, Belgium] and id {A=0, B=1}, with
        // Angola and Brazil flagged.
        for (int i1 = 0; i1 < arrayList.size(); i1++) {
            if(!id.containsKey(arrayList.get(i1).getSzm()+"")){
                id.put(arrayList.get(i1).getSzm()+"",i1);
                arrayList.get(i1).setFirstSZM(true);
            }
        }

        return arrayList;
    }

    public static String toPinyin(String chinese) {
        String pinyinStr = "";
        char[] newChar = chinese.toCharArray();
        for (int i = 0; i < newChar.length; i++) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(newChar[i]); //将中文转换成拼音
            if (pinyin != null) { //当程序无法识别当前字符时，pinyin就会是null
                pinyinStr += pinyin[0].charAt(0); //输出
            } else {
                if ((newChar[i] >= 'A' && newChar[i] <= 'Z') || (newChar[i] >= 'a' && newChar[i] <= 'z')) {  //英文字母
                    pinyinStr += newChar[i]; // 不变
                } else {
                    pinyinStr += "#";
                }
            }
        }
        return pinyinStr;
    }

}
