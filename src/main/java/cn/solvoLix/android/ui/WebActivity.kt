/*
 * Shows a web page whose address and heading arrive as intent extras, or a hint view when no
 * address is given. init sets the title, configures the WebView, exposes the activity to page
 * scripts and starts loading. It then installs a WebViewClient that logs Referer headers and hands
 * WeChat pay links to an external app. When that hand-off starts an activity, a pay event is
 * posted through the user-info view model. The title bar's back icon closes the screen.
 */
package cn.solvoLix.android.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.ActivityWebBinding
import cn.solvoLix.android.ui.me.UserInfoViewModel
import cn.solvoLix.lib_base.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * Injected by Koin; here it is only used to post the pay event once a payment link has been
     * opened.
     */
    private val userInfoViewModel: UserInfoViewModel by viewModel()

    override fun getLayoutID(): Int {
        return R.layout.activity_web
    }


    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun init() {
        // Both extras are read by key, so callers must put the address under "url" and the heading
        // under "title"; a missing or empty title leaves the layout's own text.
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        if (title == null || title.isEmpty()) {
        } else {
            mBind.layoutTitle.tvTitle.setText(title)
        }

        // A null or empty url never touches the WebView settings and only swaps the hint view in.
        if (url != null && url.length > 0) {
            mBind.webHint.visibility = View.GONE
            mBind.webContent.visibility = View.VISIBLE
            val settings = mBind.webContent.settings
            mBind.webContent.setBackgroundColor(resources.getColor(R.color.bg_system))
            settings.javaScriptEnabled = true
            // Page scripts reach this activity through the global name jumpPage.
            mBind.webContent.addJavascriptInterface(this, "jumpPage")
            settings.savePassword = false
            settings.saveFormData = false
            settings.builtInZoomControls = true
            // Fixing text zoom at 100 keeps page text from following the system font scale.
            settings.textZoom = 100
            settings.setSupportZoom(false)
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.blockNetworkImage = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            if (Build.VERSION.SDK_INT > 21) settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
            mBind.webContent.loadUrl(url)
        } else {
            mBind.webContent.visibility = View.GONE
            mBind.webHint.visibility = View.VISIBLE
        }

        mBind.webContent.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                request?.getUrl()?.toString()
                //获取访问页面的上一页地址
                val header = request?.getRequestHeaders()
                // Only requests that carry a Referer header are logged.
                if (header!!.containsKey("Referer")) {
                    val referer = header["Referer"]
                    Log.d(TAG, "referer==" + referer)
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Returning true stops the WebView from loading the link itself; false lets it load
            // every other URL normally.
            override fun shouldOverrideUrlLoading(view: WebView, str: String): Boolean {
                Log.d(TAG, "requestUrl===" + str)
                //微信跳转链接
                if (str.startsWith("weixin://wap/pay?") || str.startsWith("http://weixin/wap/pay")) {
                    val ii = Intent(Intent.ACTION_VIEW)
                    ii.action = Intent.ACTION_VIEW
                    ii.data = Uri.parse(str)
                    try {
                        startActivity(ii)
                        // Reached only when startActivity did not throw, so no event is posted
                        // when no app can open the link.
                        userInfoViewModel.postEvent("pay", "vip")
                    } catch (e: ActivityNotFoundException) {
                        Log.e(TAG, "no activity for payment link", e)
                    }
                    // The link counts as handled even when no app opened it, so the WebView never
                    // tries to load it.
                    return true
                }
                return false
            }
        })

    }

    override fun initClick() {
        super.initClick()
        mBind.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This screen observes no LiveData.
     */
    override fun observe() {

    }

}
