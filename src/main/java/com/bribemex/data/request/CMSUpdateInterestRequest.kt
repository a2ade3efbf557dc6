/*
 * Request body sending interest groups, reusing the profile response's group type.
 */
package com.bribemex.data.request

import com.bribemex.data.model.MyProfileResponse
import java.util.ArrayList

data class CMSUpdateInterestRequest(
    var interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists> = arrayListOf()
)
