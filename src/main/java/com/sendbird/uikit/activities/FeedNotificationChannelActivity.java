/*
 * Opens the feed notification channel screen, following the same flow as the chat variant. A
 * channel URL enters through the Intent extra "KEY_CHANNEL_URL", which the static builders set.
 * onCreate picks the dark or light theme before inflating its layout and rejects a missing URL
 * with a toast. It then places the fragment returned by createFragment into sb_fragment_container.
 * A subclass can override createFragment; by default it hands the URL and all extras to the
 * fragment factory's feed method.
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
 * An activity that represents a full Feed notification channel screen.
 *
 * Developers can customize the notification layout and its behaviors by getting the {@link FeedNotificationChannelFragment} from
 * {@link SendbirdUIKit#getFragmentFactory()}.
 */
public class FeedNotificationChannelActivity extends AppCompatActivity {

    @NonNull
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String channelUrl) {
        // Passes this class itself as the activity to launch. Subclasses use
        // newIntentFromCustomActivity so their own class is started with the same extra key.
        return newIntentFromCustomActivity(context, FeedNotificationChannelActivity.class, channelUrl);
    }

    @NonNull
    public static Intent newIntentFromCustomActivity(@NonNull Context context,
                                                     @NonNull Class<? extends FeedNotificationChannelActivity> customActivity,
                                                     @NonNull String channelUrl) {
        Intent intent = new Intent(context, customActivity);
        intent.putExtra("KEY_CHANNEL_URL", channelUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView, or the layout would inflate with the manifest
        // theme.
        int resId = SendbirdUIKit.isDarkMode() ? R.style.AppTheme_Dark_Sendbird : R.style.AppTheme_Sendbird;
        setTheme(resId);
        setContentView(R.layout.sb_activity);

        Intent intent = getIntent();
        String channelUrl = intent.getStringExtra("KEY_CHANNEL_URL");
        // TextUtils.isEmpty covers both a null extra and "". In either case no fragment is created
        // and the screen remains blank.
        if (TextUtils.isEmpty(channelUrl)) {
            ContextUtils.toastError(this, R.string.sb_text_error_get_channel);
            return;
        }

        Fragment channelFragment = createFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Clears the top back-stack entry, if any. The replace is committed without
        // addToBackStack.
        fragmentManager.popBackStack();
        fragmentManager
                .beginTransaction()
                .replace(R.id.sb_fragment_container, channelFragment)
                .commit();

    }

    @NonNull
    protected Fragment createFragment() {
        // A null Intent or missing extras yields an empty Bundle. The URL then defaults to "".
        Bundle extras = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        return SendbirdUIKit.getFragmentFactory().newFeedNotificationChannelFragment(
                extras.getString("KEY_CHANNEL_URL", ""), extras);
    }
}
