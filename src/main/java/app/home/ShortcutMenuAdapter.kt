/*
 * A RecyclerView adapter over a list fixed at construction: onCreateViewHolder inflates
 * row_home_shortcut and the holder looks up its icon and name views once, then onBindViewHolder
 * fills them for the shortcut at each position and sets the row's click listener.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribemex.data.model.HomeListResponse
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import listeners.OnItemClickListener

/**
 * The home feed's shortcut menu (rvFirstParentCategories): an icon and a name per shortcut. A tap
 * reports the row (llCategory) and its position to the listener, HomeFragment.onItemClick.
 */
class ShortcutMenuAdapter(
    private val context: Context,
    private val shortcuts: List<HomeListResponse.Result.ShortcutMenu>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ShortcutMenuAdapter.ShortcutHolder>() {

    class ShortcutHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivCategory)
        val name: TextView = view.findViewById(R.id.tvCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutHolder =
        ShortcutHolder(LayoutInflater.from(context).inflate(R.layout.row_home_shortcut, parent, false))

    override fun onBindViewHolder(holder: ShortcutHolder, position: Int) {
        val shortcut = shortcuts[position]
        // The placeholder shows until the image loads; loading into the same view again replaces
        // the request left from the row it was recycled from.
        Glide.with(context).load(shortcut.image).placeholder(R.drawable.ic_general_landscape).into(holder.icon)
        holder.name.text = shortcut.name
        // The position is read at tap time, so it follows later moves; it is -1
        // (RecyclerView.NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = shortcuts.size
}
