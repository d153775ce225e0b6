/*
 * Only a distinct type for share results; code and reason come from SocialLoginResult.
 */
package com.ralbeFen.WeChat;

import com.ralbeFen.SocialLoginResult;

public class WeChatShareResult extends SocialLoginResult {
}
