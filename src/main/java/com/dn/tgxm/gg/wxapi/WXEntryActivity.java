/*
 * Hands this activity to a new WeChatActivityHandler when created, then closes it at once; any
 * intents delivered later go to that same handler.
 */
package com.dn.tgxm.gg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralbeFen.WeChat.WeChatActivityHandler;

public class WXEntryActivity extends Activity 
{
	public WeChatActivityHandler weChatActivityHandler = null;
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		
		weChatActivityHandler = new WeChatActivityHandler();
		weChatActivityHandler.onCreate(this);
		// Called right after the handler's onCreate returns, so the activity closes immediately.
		finish();
	}
    
    @Override
    public void onNewIntent(Intent intent) 
    {
        super.onNewIntent(intent);
        // The field is null until onCreate assigns it.
        if (weChatActivityHandler != null)
        {
        	weChatActivityHandler.onNewIntent(intent);
        }
    }
}
