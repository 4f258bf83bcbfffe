/*
 * Checks that text copied from a thread other than the main one reaches the clipboard only after
 * the main looper has run the posted work.
 */
package com.ralranex.petsstarwar.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.ralranex.petsstarwar.RunningApp;

import org.junit.Test;

public class SettingLinkTest extends RunningApp {

    @Test
    public void copyFromAnotherThreadReachesTheClipboardOnTheMainThread() throws Exception {
        start();
        Thread unity = new Thread(() -> SettingLink.CopyContent("invite code 7Q"));
        unity.start();
        unity.join();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is posted to the main thread, so the clipboard is still empty right after the
        // other thread has ended.
        assertFalse(clipboard.hasPrimaryClip());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("invite code 7Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
