/*
 * Lets callers copy text through SystemSettings.getInstance().copyContent, passing the string on
 * unchanged.
 */
package com.ralranex.petsstarwar.unity;

import com.ralranex.petsstarwar.SystemSettings;

public class SettingLink {

    public SettingLink() {
    }

    public static void CopyContent(String content) {
        SystemSettings.getInstance().copyContent(content);
    }
}
