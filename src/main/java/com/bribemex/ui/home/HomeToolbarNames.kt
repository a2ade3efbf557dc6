package com.bribemex.ui.home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.SearchHeaderBinding

/**
 * HomeFragment's names for the views of the home toolbar (custom_home_toolbar, HomeHeaderBinding):
 * the "all malls" text, the mall selector, the notification bell and the search button.
 */
val SearchHeaderBinding.mallsText: TextView get() = tvTitle

val SearchHeaderBinding.mallsLayout: LinearLayout get() = llContainer

val SearchHeaderBinding.notificationButton: RelativeLayout get() = rlContainer

val SearchHeaderBinding.toolbarButton: ImageView get() = ivLogo
