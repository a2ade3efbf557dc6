/*
 * Names tracked user actions, each paired with the string that getAction returns for it.
 */
package voucher.types;

public enum TrackingAction {
    RECEIPT_SUBMITTED("receiptSubmited"),
    EVOUCHER_USED("eVoucherUsed"),
    REWARD_OR_DEAL_REDEEMED("rewardOrDealRedeemed"),
    REWARD_OR_DEAL_PURCHASED("rewardOrDealPurchased"),
    EGIFT_GIFTING("eGiftGifting"),
    EGIFTING_REDEEMED("eGiftingRedeemed"),
    REFER_FRIEND("referFriend"),
    PROMOCODE_REDEEMED("promocodeRedeemed"),
    REVIEW_DISPLAYED("reviewDisplayed");

    /**
     * The string given to the constructor; every constant declared here passes a non-null literal.
     */
    private final String action;

    TrackingAction(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }
}
