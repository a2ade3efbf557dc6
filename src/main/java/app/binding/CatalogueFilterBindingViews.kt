package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// CatalogueFilterBinding keeps its labels as View and its lists as ViewGroup (a second layout puts
// edit fields there); the filter screens' layouts have TextViews and RecyclerViews in them.

var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

var ViewGroup.layoutManager: RecyclerView.LayoutManager?
    get() = (this as RecyclerView).layoutManager
    set(value) {
        (this as RecyclerView).layoutManager = value
    }

var ViewGroup.adapter: RecyclerView.Adapter<*>?
    get() = (this as RecyclerView).adapter
    set(value) {
        (this as RecyclerView).adapter = value
    }
