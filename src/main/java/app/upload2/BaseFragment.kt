package app.upload2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of the tab fragments: it makes the fragment's view model, inflates its binding and hands
 * the new view to [onViewCreated] (one argument).
 */
abstract class BaseFragment<B : ViewBinding, VM : AnalyticsTracker> : Fragment() {
    @get:JvmName("viewModel")
    lateinit var viewModel: VM
        private set

    /** The binding of the latest view; there is none before onCreateView. */
    @get:JvmName("binding")
    lateinit var binding: B
        private set

    fun getViewModel(): VM = viewModel

    fun getBinding(): B = binding

    abstract fun getViewModelClass(): Class<VM>

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** Called once the view exists and [binding] is set. */
    open fun onViewCreated(view: View) {}

    /** Drops the views that a subclass keeps looked up. */
    open fun clearViewCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
