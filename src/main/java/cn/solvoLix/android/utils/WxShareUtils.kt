/*
 * Builds WeChat share requests through the Tencent Open SDK: two overloads send a mini-program
 * card to a chat, the second using the app logo as its thumbnail, and shareWeb sends a link card
 * to a chat or to the timeline. Each call creates an IWXAPI for the given appId, shows a toast and
 * stops if WeChat is not installed, wraps a content object in a WXMediaMessage with title,
 * description and thumbnail, and hands a SendMessageToWX.Req to sendReq. The mini-program
 * overloads return true once sendReq is called and false when WeChat is missing or an exception is
 * caught; shareWeb returns nothing and has no catch.
 */
package cn.solvoLix.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cn.solvoLix.android.R
import cn.solvoLix.lib_base.utils.ToastUtil
import cn.solvoLix.lib_base.utils.bmpToByteArray

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxShareUtils {

    /**
     * @param content：分享的文本内容
     */
    fun shareMiniPro(
        context: Context?,
        appId: String?,
        userName: String?,
        webUrl: String?,
        title: String?,
        content: String?,
        bitmap: Bitmap?
    )
            : Boolean {
        try {
            // A new IWXAPI is created for every share from the passed context and appId.
            val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtil.showMsg("您还没有安装微信")
                return false
            }

            //小程序消息 view 对象
            val miniProgramObj = WXMiniProgramObject()
            // The same webUrl fills both the webpage URL and the mini-program page path.
            miniProgramObj.webpageUrl = webUrl
            miniProgramObj.miniprogramType = 0 //正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = userName // 小程序原始id
            miniProgramObj.path = webUrl //小程序页面路径


            //小程序消息 message 对象
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = title // 小程序消息title
            msg.description = content // 小程序消息desc
            // Without a bitmap the card is sent with no thumbnail.
            if (bitmap != null) {
                bmpToByteArray(bitmap)
                msg.setThumbImage(bitmap); // 小程序消息封面图片

            }

            //连接请求req
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            req.transaction = ""
            // WXSceneSession sends to a single chat; the mini-program overloads never target the
            // timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.message = msg
            //分享到微信好友

            //        通过调用微信的sendReq请求，将小程序消息发送到微信终端程序。
            iwxapi.sendReq(req)
            // true means only that the request was handed to sendReq, not that the user finished
            // sharing.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @param content：分享的文本内容
     */
    fun shareMiniPro(
        context: Context?,
        appId: String?,
        userName: String?,
        webUrl: String?,
        title: String?,
        content: String?
    )
            : Boolean {
        try {
            val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtil.showMsg("您还没有安装微信")
                return false
            }

            //小程序消息 view 对象
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.webpageUrl = webUrl
            miniProgramObj.miniprogramType = 0 //正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = userName // 小程序原始id
            miniProgramObj.path = webUrl //小程序页面路径


            //小程序消息 message 对象
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = title // 小程序消息title
            msg.description = content // 小程序消息desc
            // The thumbnail comes from the app's ic_logo mipmap; if decoding yields null, the card
            // is sent without one.
            val bmp: Bitmap? = BitmapFactory.decodeResource(context?.getResources(),
                R.mipmap.ic_logo)
            if (bmp != null) {
                bmpToByteArray(bmp)
                msg.setThumbImage(bmp); // 小程序消息封面图片

            }

            //连接请求req
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            req.transaction = ""
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.message = msg
            //分享到微信好友

            //        通过调用微信的sendReq请求，将小程序消息发送到微信终端程序。
            iwxapi.sendReq(req)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 微信分享链接
     * @param bitmap参数为Bitmap，代表要显示的的图片
     * @param webUrl分享的链接
     * @param title分享的标题
     * @param content分享的内容
     * @param tag为1时分享微信好友，否则分享朋友圈
     */

    fun shareWeb(
        context: Context?,
        appId: String?,
        webUrl: String?,
        title: String?,
        content: String?,
        bitmap: Bitmap?,
        tag: Int
    ) {
        val iwxapi =
            WXAPIFactory.createWXAPI(context, appId)
        // Returns without a value, so callers can't tell a missing WeChat apart from a sent
        // request.
        if (!iwxapi.isWXAppInstalled) {
            ToastUtil.showMsg("您还没有安装微信")
            return
        }


        val webpage =
            WXWebpageObject()
        webpage.webpageUrl = webUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content

        // The bitmap is passed straight through, with no null check as in the mini-program
        // overloads.
        msg.setThumbImage(bitmap)

        val req =
            SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        // For example, tag 1 targets a chat, while 0, 2 or any other value targets the timeline.
        req.scene = if (tag == 1) SendMessageToWX.Req.WXSceneSession else  SendMessageToWX.Req.WXSceneTimeline

        // With no try/catch here, exceptions from building or sending propagate to the caller.
        iwxapi.sendReq(req)


    }
}
