package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowInterestsBinding
import app.ui.clicks.ClickListener
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.GetInterestsResponse
import com.bribemex.data.model.MyProfileResponse
import listeners.OnFilterTypeCheckedListener

/**
 * The interests to choose from (ChangeInterestsActivity), one checkbox row each. A tap on the row
 * toggles its box (ClickListener 3); each change goes to the listener with the row's position.
 * Given the profile's interest groups, the interests whose target tier names one of them start
 * checked.
 */
class InterestsAdapter(
    private val interests: ArrayList<GetInterestsResponse.Result>,
    private val listener: OnFilterTypeCheckedListener?,
    interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists>
) : RecyclerView.Adapter<InterestsAdapter.ViewHolder>() {

    /** The form ResponseDispatcher uses: the screen, its interests, and the screen as listener. */
    constructor(
        @Suppress("UNUSED_PARAMETER") context: android.content.Context,
        interests: ArrayList<GetInterestsResponse.Result>,
        listener: OnFilterTypeCheckedListener?
    ) : this(interests, listener, arrayListOf())

    class ViewHolder(@JvmField val binding: RowInterestsBinding) : RecyclerView.ViewHolder(binding.getRoot())

    init {
        for (group in interestGroupLists) {
            interests.filter { it.target_tier == group.name }.forEach { it.is_checked = true }
        }
    }

    override fun getItemCount(): Int = interests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowInterestsBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val interest = interests[position]
        holder.binding.tvInterestName.text = interest.categ_name
        Glide.with(holder.itemView.context)
            .load(interest.categ_image)
            .placeholder(R.drawable.ic_general_landscape)
            .error(R.drawable.ic_general_landscape)
            .into(holder.binding.ivInterests)
        // The box is set before the listener is attached, so a rebind reports no change.
        holder.binding.chkInterests.setOnCheckedChangeListener(null)
        holder.binding.chkInterests.isChecked = interest.is_checked
        holder.itemView.setOnClickListener(ClickListener(3, holder))
        holder.binding.chkInterests.setOnCheckedChangeListener { button, isChecked ->
            listener?.onItemChecked(button, holder.bindingAdapterPosition, isChecked)
        }
    }
}
