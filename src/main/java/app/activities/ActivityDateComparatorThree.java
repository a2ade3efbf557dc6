/*
 * Gives a date order for transaction items. Each compare parses the two items' date strings with
 * ActivitiesFragment.parseDate and calls compareNullable with the second item's Date first. That
 * swap inverts the result of comparing the first item to the second.
 */
package app.activities;

import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.ui.activities.ActivitiesFragment;

import app.util.AndroidUtilsKt;

import java.util.Comparator;
import java.util.Date;

public final class ActivityDateComparatorThree<T> implements Comparator {

    public final ActivitiesFragment fragment;

    public ActivityDateComparatorThree(ActivitiesFragment activitiesFragment) {
        this.fragment = activitiesFragment;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be transaction items, because the casts throw ClassCastException on
        // any other type.
        CustomTransactionResponse.Result.Item item = (CustomTransactionResponse.Result.Item) t2;
        String date = item.getDate();
        Date parseDate = ActivitiesFragment.parseDate(date);
        CustomTransactionResponse.Result.Item item2 = (CustomTransactionResponse.Result.Item) t;
        String date2 = item2.getDate();
        return AndroidUtilsKt.compareNullable(parseDate, ActivitiesFragment.parseDate(date2));
    }
}
