/*
 * Adapts a list of tutorial entries into ViewPager pages. Each page is inflated from row_tutorial
 * and gets a Glide image with placeholder and error drawables, a title, and a description rendered
 * in a WebView. The description is wrapped in an HTML template from secure preferences when one is
 * stored. Links tapped inside the WebView are routed to the mail app, the dialer, or WebActivity
 * instead of loading in place. Pages are added to the container on instantiateItem and removed
 * again in destroyItem.
 */
package app.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import android.widget.LinearLayout
import app.binding.WebContentBinding
import app.login.AppLog
import app.login.AppLogger
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.tutorial.TutorialActivity
import com.bribemex.ui.web.WebActivity
import com.bribemex.utils.secureSharedPreferences
import androidx.viewpager.widget.PagerAdapter

class TutorialPagerAdapter(context: TutorialActivity , val tutorials: MutableList<ConfigResponse.Result.TutorialData?>?): PagerAdapter() {
    var context: Context= context
    /**
     * Reassigned on every instantiateItem, so it refers only to the most recently created page.
     */
    lateinit var binding: WebContentBinding


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
// A page is matched by identity with the root view returned from instantiateItem, which must be a
// LinearLayout for the cast to succeed.
return view==`object` as LinearLayout
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(context)
        binding = WebContentBinding.bind(inflater.inflate(R.layout.row_tutorial, container, false))

        Glide.with(context).load(tutorials?.get(position)?.image).placeholder(R.drawable.ic_illustration_landscape)
            .error(R.drawable.ic_general_landscape).into(binding.ivTutorial)
        binding.tvTitle.text=tutorials?.get(position)?.title


        // A null or empty template means the raw description is loaded as is, or an empty page if
        // the description is null.
        val hFormat = secureSharedPreferences?.getString(
            "htmlFormatOnboarding",
            ""
        )
        var htmlFormat = tutorials?.get(position)?.desc

        // the onboarding HTML template takes the description in place of "@@@"
        if (!hFormat.isNullOrEmpty()) {
            // Every "@@@" is replaced, so template "<p>@@@</p>" with description "Hi" yields
            // "<p>Hi</p>". A null description throws here when a template is stored.
            htmlFormat = hFormat.replace(
                "@@@",
                htmlFormat!!
            )
        } else if (htmlFormat == null) {
            htmlFormat = ""
        }
        binding.wvDescription.settings.javaScriptEnabled = true
        // An empty base URL and history URL are passed, so the content has no page address of its
        // own.
        binding.wvDescription.loadDataWithBaseURL("",
            htmlFormat, "text/html", "UTF-8", "")

        binding.wvDescription.webViewClient = object : WebViewClient() {

            // On any certificate error the load is cancelled, never proceeded, and a long toast is
            // shown.
            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler,
                error: SslError,
            ) {
                val message = context.getString(R.string.ssl_error_found)
                error.primaryError
                handler.cancel()
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                facIcon: Bitmap?,
            ) {
                super.onPageStarted(view, url, facIcon)
                if (AppLog.instance == null) {
                    AppLog.instance = AppLogger()
                }
                val logger = AppLog.instance as AppLogger
                logger.d("SFEParkActivity :", url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // mailto: opens a SENDTO intent and tel: opens the dialer. Any other URL is passed as
            // the "link" extra to WebActivity. Returning true in every case keeps the WebView
            // itself from navigating.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                val host = uri.host
                val intent: Intent
                if (url.startsWith("mailto:", ignoreCase = true)) {
                    intent = Intent(Intent.ACTION_SENDTO, uri)
                    context.startActivity(intent)
                    return true
                } else if (url.startsWith("tel:", ignoreCase = true)) {
                    intent = Intent(Intent.ACTION_DIAL, uri)
                    context.startActivity(intent)
                } else {
                    intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("link", uri.toString())
                    context.startActivity(intent)
                }

                return true
            }

        }

        // The returned root is the key that isViewFromObject compares and destroyItem later
        // removes.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
    override fun getCount(): Int {
        return (tutorials as ArrayList<ConfigResponse.Result.TutorialData?>).size
    }



}
