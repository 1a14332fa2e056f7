// Stand-in for the Freshchat SDK's conversation and FAQ screens: a plain screen with the title, the user and the messages received.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;

public class FreshchatActivity extends Activity {
    static final String EXTRA_FAQ_TITLE = "faq_title";
    static final String EXTRA_FAQ_TAGS = "faq_tags";

    static Intent conversations(Context context) {
        return flagged(context, new Intent(context, FreshchatActivity.class));
    }

    static Intent faqs(Context context, FaqOptions options) {
        return flagged(context, new Intent(context, FreshchatActivity.class)
                .putExtra(EXTRA_FAQ_TITLE, options.getFilteredViewTitle() != null ? options.getFilteredViewTitle() : "FAQ")
                .putStringArrayListExtra(EXTRA_FAQ_TAGS, new ArrayList<>(options.getTags())));
    }

    private static Intent flagged(Context context, Intent intent) {
        return context instanceof Activity ? intent : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Shows one static text: either the FAQ title and its tags, or the user's first name, email
     * and the push bodies kept so far. The library's screens instead load FAQ articles and a live
     * conversation from the service.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        String faqTitle = getIntent().getStringExtra(EXTRA_FAQ_TITLE);
        if (faqTitle != null) {
            setTitle(faqTitle);
            text.append(faqTitle);
            ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_FAQ_TAGS);
            if (tags != null && !tags.isEmpty()) text.append("\n").append(String.join(", ", tags));
        } else {
            Freshchat freshchat = Freshchat.getInstance(this);
            FreshchatUser user = freshchat.getUser();
            setTitle("Support");
            text.append(user.getFirstName() != null ? user.getFirstName() : "")
                    .append(user.getEmail() != null ? "\n" + user.getEmail() : "");
            for (String message : freshchat.readMessages()) text.append("\n\n").append(message);
            freshchat.countChanged();
        }
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
