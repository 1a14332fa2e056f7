/*
 * Hosts the chat notification channel screen for one channel URL. The two static builders store
 * the URL in the Intent under "KEY_CHANNEL_URL". onCreate applies a light or dark theme based on
 * SendbirdUIKit, checks that the URL is present, then places a fragment in the container. The
 * fragment comes from createFragment, which a subclass can override. It gives every Intent extra
 * to the UIKit fragment factory, so options beyond the URL also reach the fragment.
 */
package com.sendbird.uikit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sendbird.uikit.R;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.utils.ContextUtils;
import com.sendbird.uikit.utils.TextUtils;

/**
 * An activity that represents a full Chat notification channel screen.
 *
 * Developers can customize the notification layout and its behaviors by getting the {@link ChatNotificationChannelFragment} from
 * {@link SendbirdUIKit#getFragmentFactory()}.
 *
 */
public class ChatNotificationChannelActivity extends AppCompatActivity {

    @NonNull
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String channelUrl) {
        // Uses this class as the target, so the Intent starts the stock activity rather than a
        // subclass.
        return newIntentFromCustomActivity(context, ChatNotificationChannelActivity.class, channelUrl);
    }

    @NonNull
    public static Intent newIntentFromCustomActivity(@NonNull Context context,
                                                     @NonNull Class<? extends ChatNotificationChannelActivity> customActivity,
                                                     @NonNull String channelUrl) {
        Intent intent = new Intent(context, customActivity);
        intent.putExtra("KEY_CHANNEL_URL", channelUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that views inflated from sb_activity resolve
        // the chosen theme's attributes.
        int resId = SendbirdUIKit.isDarkMode() ? R.style.AppTheme_Dark_Sendbird : R.style.AppTheme_Sendbird;
        setTheme(resId);
        setContentView(R.layout.sb_activity);

        Intent intent = getIntent();
        String channelUrl = intent.getStringExtra("KEY_CHANNEL_URL");
        // A missing or empty URL shows an error toast and returns early, so the activity stays
        // open with an empty fragment container.
        if (TextUtils.isEmpty(channelUrl)) {
            ContextUtils.toastError(this, R.string.sb_text_error_get_channel);
            return;
        }

        Fragment channelFragment = createFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Pops any back-stack entry first. The following replace is not added to the back stack.
        fragmentManager.popBackStack();
        fragmentManager
                .beginTransaction()
                .replace(R.id.sb_fragment_container, channelFragment)
                .commit();
    }

    @NonNull
    protected Fragment createFragment() {
        // Falls back to an empty Bundle when the Intent or its extras are null, so the factory
        // always receives a non-null bundle. When called from onCreate the URL has already passed
        // the check, so the "" default matters only for other callers.
        Bundle extras = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        return SendbirdUIKit.getFragmentFactory().newChatNotificationChannelFragment(
                extras.getString("KEY_CHANNEL_URL", ""), extras);
    }
}
