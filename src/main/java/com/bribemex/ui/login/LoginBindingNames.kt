package com.bribemex.ui.login

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.FormLayoutBinding
import app.binding.ToolbarBinding

/** LoginActivity's names for views of activity_login: the "skip and continue as guest" link (tvSkip, bound as tvFourth). */
val FormLayoutBinding.tvSkip: TextView get() = tvFourth

/** The toolbar's home button (ivHome, bound as homeIcon). */
val ToolbarBinding.ivHome: AppCompatImageView get() = homeIcon
