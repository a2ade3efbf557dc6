package app.catalogue

import android.widget.TextView
import app.binding.CatalogueDetailsBinding

/** TaskCompleteListener's name for the campaign title of activity_catalogue_details (tvCampaignTitle). */
val CatalogueDetailsBinding.campaignTitleView: TextView get() = tvCampaignTitle
