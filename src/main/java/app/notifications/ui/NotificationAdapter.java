package app.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotificationItemBinding;
import app.click.FavouriteClickAction;
import app.listener.OnItemClickListener;
import app.login.SecureSharedPreferences;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.NotificationListResponse;
import com.bribemex.ui.notifications.NotificationsActivity;
import com.bribemex.utils.UtilsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import androidx.viewbinding.ViewBindings;
import app.util3.j_2;

/**
 * Shows one row per notification with subject, message, a formatted send date and an unread dot.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public Context context;
    public ArrayList<NotificationListResponse.Items> items;
    public OnItemClickListener listener;

    /**
     * The two Activity arguments fill different roles. The first supplies the context for
     * inflation, and the second receives item clicks.
     */
    public NotificationAdapter(NotificationsActivity notificationsActivity, ArrayList<NotificationListResponse.Items> arrayList, NotificationsActivity notificationsActivity2) {
        this.context = notificationsActivity;
        this.items = arrayList;
        this.listener = notificationsActivity2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final NotificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        j_2.f("parent", parent);
        // Inflated with a null root, so the row ignores the parent's layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_notification, (ViewGroup) null, false);
        // i2 always holds the id of the view being looked up, so the exception below names the
        // first missing view.
        int i2 = R.id.ivArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivArrow);
        if (imageView != null) {
            i2 = R.id.ivUnreadDot;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivUnreadDot);
            if (imageView2 != null) {
                // The root LinearLayout also serves as the clickable container in the binding.
                LinearLayout linearLayout = (LinearLayout) inflate;
                i2 = R.id.tvDate;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                if (textView != null) {
                    i2 = R.id.tvMessage;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage);
                    if (textView2 != null) {
                        i2 = R.id.tvSubject;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubject);
                        if (textView3 != null) {
                            NotificationItemBinding notificationItemBinding = new NotificationItemBinding(linearLayout, imageView2, linearLayout, textView, textView2, textView3);
                            return new NotificationViewHolder(notificationItemBinding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required child views is absent from row_notification.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(NotificationViewHolder notificationViewHolder, int position) {
        NotificationViewHolder notificationViewHolder2 = notificationViewHolder;
        ArrayList<NotificationListResponse.Items> arrayList = this.items;
        Object obj = arrayList.get(position);
        j_2.e("notificationData[position]", obj);
        NotificationListResponse.Items items = (NotificationListResponse.Items) obj;
        notificationViewHolder2.setIsRecyclable(false);

        notificationViewHolder2.binding.tvSubject.setText(items.getInAppSubject());
        notificationViewHolder2.binding.tvMessage.setText(items.getInAppDescription());
        String sentOn = items.getSentOn();
        SecureSharedPreferences securePreferences = UtilsKt.getSecurePreferences();
        // sentOn is read as yyyy-MM-dd and shown as day, short month name and year in the device
        // locale. Any text after the date part is ignored by parse.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        String date;
        try {
            date = outputFormat.format(inputFormat.parse(sentOn));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date leaves the date view empty instead of failing the bind.
            date = null;
        }
        notificationViewHolder2.binding.tvDate.setText(date);

        // The dot is shown only for unread items. It uses GONE rather than INVISIBLE, so read rows
        // reclaim its space.
        if (!items.getReadStatus()) {
            notificationViewHolder2.binding.ivUnreadDot.setVisibility(View.VISIBLE);
        } else {
            notificationViewHolder2.binding.ivUnreadDot.setVisibility(View.GONE);
        }
        notificationViewHolder2.binding.container.setOnClickListener(new FavouriteClickAction(this, position, 2));
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.rootLayout);
            this.binding = notificationItemBinding;
        }
    }
}
