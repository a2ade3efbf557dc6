package app.tutorial

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.binding.WebContentBinding

/** TutorialPagerAdapter's names for the views of a row_tutorial page (WebContentBinding.bind). */
val WebContentBinding.ivTutorial: ImageView get() = imageView

val WebContentBinding.tvTitle: TextView get() = textView

val WebContentBinding.wvDescription: WebView get() = webView
