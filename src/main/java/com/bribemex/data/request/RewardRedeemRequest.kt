/*
 * Lists rewards, each pairing a rewardId with a quantity kept as text.
 */
package com.bribemex.data.request

data class RewardRedeemRequest(
    var rewards: List<Rewards> = listOf()
) {
    data class Rewards(
        var rewardId: String = "",
        var quantity: String = ""
    )
}
