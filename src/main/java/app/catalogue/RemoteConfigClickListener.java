/*
 * Handles two buttons on the catalogue details screen. Both are debounced through the activity's
 * lastClickTime, a timer also used by TermsClickListener. A tap on either button within one second
 * of an accepted tap on any of them is ignored. clickType 0 fetches and activates Firebase Remote
 * Config, and any other value opens the item's location or locations.
 */
package app.catalogue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bribemex.data.model.CatalogueDetailsResponse;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.catalogueDetails.LocationsActivity;
import com.bribemex.ui.malls.MallDetailsActivity;

public final class RemoteConfigClickListener implements View.OnClickListener {
    public final int clickType;
    public final CatalogueDetailsActivity activity;

    public RemoteConfigClickListener(CatalogueDetailsActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CatalogueDetailsActivity screen;
        switch (clickType) {
            case 0: {
                screen = activity;
                int i = CatalogueDetailsActivity.DEFAULT_VALUE;
                // For example, with lastClickTime at 10000 ms a tap at 10400 does nothing, and one
                // at 11000 proceeds and resets the timer.
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000L) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    FirebaseRemoteConfig firebaseRemoteConfig = screen.remoteConfig;
                    // With no Remote Config instance, the tap still resets the timer but fetches
                    // nothing.
                    if (firebaseRemoteConfig != null) {
                        Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
                        if (task != null) {
                            // Passing the activity ties the listener to its lifecycle, as Play
                            // Services removes activity-scoped listeners when the activity stops.
                            // The completion is then handled by TaskCompleteListener with kind 0.
                            task.addOnCompleteListener(screen, new TaskCompleteListener(screen, 0));
                        }
                    }
                }
                break;
            }
            default: {
                screen = activity;
                int i = CatalogueDetailsActivity.DEFAULT_VALUE;
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000L) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent;
                    // Exactly one location goes straight to its mall page. Zero or several, for
                    // example three, open the list screen with the full list and the location
                    // type.
                    if (screen.getResult().getLocations().size() == 1) {
                        intent = new Intent(screen, MallDetailsActivity.class);
                        // Only the slug of the single location is passed on.
                        String slug = ((CatalogueDetailsResponse.Result.Location) screen.getResult().getLocations().get(0)).getSlug();
                        intent.putExtra("slug", slug);
                    } else {
                        intent = new Intent(screen, LocationsActivity.class);
                        intent.putExtra("locations", screen.getResult().getLocations());
                        int locationType = screen.getResult().getLocation_type();
                        intent.putExtra("locationsType", locationType);
                    }
                    screen.startActivity(intent);
                }
                break;
            }
        }
    }
}
