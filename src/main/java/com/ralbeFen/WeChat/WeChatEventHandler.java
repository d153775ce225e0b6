/*
 * Routes WeChat's responses by command type through the WeChatApi singleton: auth answers to
 * onResp_SendAuth and message-send answers to onResp_SendMessage.
 */
package com.ralbeFen.WeChat;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** Hands WeChat's answers that reach WXEntryActivity on to WeChatApi. */
public class WeChatEventHandler implements IWXAPIEventHandler {

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                WeChatApi.getInstance().onResp_SendAuth(resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                WeChatApi.getInstance().onResp_SendMessage(resp);
                break;
            // Any other command type is dropped, and no callback hears of it.
            default:
                break;
        }
    }
}
