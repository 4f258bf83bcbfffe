/*
 * Shared helpers for the photo code: a Log wrapper that writes every message at error level under
 * one fixed tag, plus enums for result states and request parameter keys.
 */
package com.ralranex.petsstarwar.Photo;

import android.util.Log;

public class  CommonUtil {
    /**Log日志打印*/
    public static void Log(String strLog) {
        Log.e(m_strLogTag, strLog);
    }
    private static String m_strLogTag = "Photo";
    public enum ENUM_RESULT {
        eResult_Failed,
        eResult_Picture,//选择相片
        eResult_Cancel,//取消相片选择
        eResult_Success,
        eResult_Finish;
    }
    public enum ENUM_PARAM {
        eParam_ObjectName,
        eParam_FuncName,
        eParam_FileName,
        eParam_ImgWidth,
        eParam_ImgHeight,
        eParam_ImgCompress,
        tokenStr;
    }
}
