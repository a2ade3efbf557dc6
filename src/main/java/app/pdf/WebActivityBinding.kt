package app.pdf

import app.binding.FragmentDocumentViewBinding
import com.bribemex.ui.web.WebActivity

/** WebPdfLoadTask reads WebActivity's binding under the name mBinding. */
internal val WebActivity.mBinding: FragmentDocumentViewBinding
    get() = binding
