package com.bribemex.ui.game

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import app.binding.ContentLayoutBinding

/**
 * GameActivity's view of activity_game: ContentLayoutBinding's variant 0 (ContentLayoutBinding.inflate),
 * whose content view is the game's WebView.
 */
class GameBinding(@JvmField val layout: ContentLayoutBinding) {
    val root: View get() = layout.root
    val imageView: ImageView get() = layout.imageView
    val contentView: WebView get() = layout.contentView as WebView
}
