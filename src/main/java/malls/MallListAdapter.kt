/*
 * Each card is inflated per view holder, filled from malls by position on every bind, and its tap
 * reported through listener; count and binds both read the list that was passed in.
 */
package malls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribemex.data.model.MallListResponse
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import listeners.OnItemClickListener

/**
 * The malls of MallListActivity (ResponseDispatcher 12), one row_mall_list card each in its
 * two-column grid: the mall's cover image and name. A tap goes to listener with the card's position.
 */
class MallListAdapter(
    private val context: Context,
    private val malls: ArrayList<MallListResponse.Result>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MallListAdapter.MallViewHolder>() {

    /**
     * The image and name views are looked up once per inflated card, so rebinding a recycled card
     * reuses them.
     */
    class MallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivMallImage)
        val name: TextView = view.findViewById(R.id.tvMallName)
    }

    override fun getItemCount(): Int = malls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallViewHolder =
        MallViewHolder(LayoutInflater.from(context).inflate(R.layout.row_mall_list, parent, false))

    override fun onBindViewHolder(holder: MallViewHolder, position: Int) {
        val mall = malls[position]
        holder.name.text = mall.mall_name
        // The same landscape drawable shows while loading and when the cover fails or is missing,
        // so a recycled card never keeps the previous mall's image.
        Glide.with(context)
            .load(mall.mall_cover_image)
            .placeholder(R.drawable.ic_general_landscape)
            .error(R.drawable.ic_general_landscape)
            .into(holder.image)
        // The position is read at tap time, not bind time, so it stays right if rows move after
        // binding; it is RecyclerView.NO_POSITION (-1) while the card is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
