/*
 * Holds an order's detail reply as a tree of mutable data classes: a top-level message and status
 * wrap one Result, which groups consumer, driver and order details with a list of products. Every
 * property has a default, so each class down to ChildVariant can be built with no arguments,
 * giving a full tree of empty strings, zeros and empty lists rather than nulls.
 */
package com.bribemex.data.model

data class OrderDetailResponse(

    var message: String="",
    var result: Result=Result(),
    var status: String=""
) {
    /**
     * Charges, subtotal and total are kept as strings, not numbers, so any arithmetic needs a
     * conversion first.
     */
    data class Result(
        var consumerDetails: ConsumerDetails=ConsumerDetails(),
        var deliveryCharge: String="",
        var driverDetails: DriverDetails=DriverDetails(),
        var orderDetails: OrderDetails=OrderDetails(),
        var productDetails: List<ProductDetail> = listOf(),
        var deliveryTypeName: String = "",
        var subTotal: String="",
        var total: String=""
    ) {
        data class ConsumerDetails(
            var deliveryAddress: String="",
            var deliveryType: String="",
            var email: String="",
            var name: String="",
            var phoneNumber: String=""
        )

        data class DriverDetails(
            var driverName: String="",
            var driverNumber: String="",
            var vehicleNumber: String=""
        )

        /**
         * deliveryMethod and orderStatus default to 0, and isRunningLate defaults to the string
         * "0" rather than a Boolean.
         */
        data class OrderDetails(
            var deliveryMethod: Int=0,
            var listingTitle: String="",
            var message: String="",
            var orderCode: String="",
            var orderStatus: Int=0,
            var purchaseDate: String="",
            var title: String="",
            var transactionId: String="",
            var latestDeliveryTime: String="",
            var earlyDeliveryTime: String="",
            var earliestCollectionTime: String="",
            var pickedUpTime: String="",
            var timePlaced: String="",
            var trackingNumber: ArrayList<String> = arrayListOf(),
            var deliveryNote: String="",
            var isRunningLate: String="0"

        )

        /**
         * Each product carries its own deliveryCharge next to the order-level one in Result.
         */
        data class ProductDetail(
            var deliveryCharge: String="",
            var productImage: String="",
            var productPrice: String="",
            var productTitle: String="",
            var quantity: String="",
            var variantInfo: VariantInfo=VariantInfo()
        )

        /**
         * Variants nest at most two levels: one parent, which carries one child.
         */
        data class VariantInfo(
            var parentVariant: ParentVariant=ParentVariant()
        )

        data class ParentVariant(
            var variantName: String="",
            var variantValue: String="",
            var childVariant: ChildVariant=ChildVariant()
        )

        data class ChildVariant(
            var variantName: String="",
            var variantValue: String=""
        )
    }
}
