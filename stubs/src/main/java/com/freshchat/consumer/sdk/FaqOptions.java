// Stand-in for the Freshchat SDK's FaqOptions: how the FAQ screen is shown and which articles it lists.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained settings for the FAQ screen, each setter returning this; filterByTags replaces any
 * earlier tags, and a null list leaves none.
 */
public class FaqOptions {
    public enum FilterType { ARTICLE, CATEGORY }

    private boolean categoriesAsGrid = true;
    private boolean contactUsOnAppBar = true;
    private boolean contactUsOnFaqScreens = true;
    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;
    private FilterType filterType = FilterType.ARTICLE;

    public FaqOptions showFaqCategoriesAsGrid(boolean grid) { categoriesAsGrid = grid; return this; }

    public FaqOptions showContactUsOnAppBar(boolean show) { contactUsOnAppBar = show; return this; }

    public FaqOptions showContactUsOnFaqScreens(boolean show) { contactUsOnFaqScreens = show; return this; }

    public FaqOptions filterByTags(List<String> tags, String title, FilterType type) {
        this.tags.clear();
        if (tags != null) this.tags.addAll(tags);
        this.filteredViewTitle = title;
        this.filterType = type;
        return this;
    }

    public boolean isShowFaqCategoriesAsGrid() { return categoriesAsGrid; }

    public boolean isShowContactUsOnAppBar() { return contactUsOnAppBar; }

    public boolean isShowContactUsOnFaqScreens() { return contactUsOnFaqScreens; }

    public List<String> getTags() { return tags; }

    public String getFilteredViewTitle() { return filteredViewTitle; }

    public FilterType getFilterType() { return filterType; }
}
