/*
 * Binds a single MaterialButton language toggle to five variables: an icon, a checked-state icon,
 * a checked flag, a Language and a selected-language set. The first four setters store the value,
 * set a dirty bit (icon 0x1, checked 0x2, language 0x4, checked icon 0x8) and request a rebind;
 * invalidateAll sets 0x20. executeBindings takes the bits and updates only what they affect: the
 * left drawable under mask 0x2b, the label text from the language name under 0x24, and the text
 * colour and background tint from the checked flag under 0x22. The selected-language set is stored
 * but changes no view.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.obvonor.R;

import java.util.Set;

public class LayoutLanguageBindingImpl extends LayoutLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the one-slot array that holds the button.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;
    public LayoutLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.langToogl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings (0x2b, 0x24 and 0x22), so a full
            // invalidation refreshes the drawable, the text, the colour and the tint.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: icon
        if (16 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        // 5: checked
        else if (5 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        // 19: language
        else if (19 == variableId) {
            setLanguage((com.obvonor.ui.auth.Language) variable);
        }
        // 6: checkedIcon
        else if (6 == variableId) {
            setCheckedIcon((android.graphics.drawable.Drawable) variable);
        }
        // 34: selectedLanguage
        else if (34 == variableId) {
            setSelectedLanguage((java.util.Set<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * A null value is bound as unchecked.
     */
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only the button text depends on this value.
     */
    public void setLanguage(@Nullable com.obvonor.ui.auth.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setCheckedIcon(@Nullable android.graphics.drawable.Drawable CheckedIcon) {
        this.mCheckedIcon = CheckedIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    // not used by any binding expression, so no rebind is requested
    public void setSelectedLanguage(@Nullable Set<String> SelectedLanguage) {
        this.mSelectedLanguage = SelectedLanguage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits in one locked step, so a setter called mid-pass sets
        // fresh bits rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Boolean checked1 = mChecked;
        com.obvonor.ui.auth.Language language = mLanguage;
        android.graphics.drawable.Drawable checkedIcon = mCheckedIcon;
        android.graphics.drawable.Drawable checkedIcon1 = null;
        boolean checked = false;
        java.lang.String languageName = null;
        int checkedR1Colorlanguage_bold = 0;
        int checkedR1Colorprimary = 0;

        // Entered when the icon, the checked flag, the checked icon or everything changed, since
        // any of these can alter the drawable. safeUnbox turns a null checked value into false.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read safeUnbox(checked)
                checked = androidx.databinding.ViewDataBinding.safeUnbox(checked1);
        if((dirtyFlags & 0x2bL) != 0) {
            if(checked) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read checked ? checkedIcon : icon
            checkedIcon1 = checked ? checkedIcon : icon;
        if((dirtyFlags & 0x22L) != 0) {
            if(checked) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
            // The colours depend only on the checked flag, so a change to just an icon skips
            // reading them again. Example: checked true gives white text on the primary colour,
            // while false or null gives text_bold on language_toogle_background.
            if ((dirtyFlags & 0x22L) != 0) {
                // read checked ? @color/white : @color/text_bold
                checkedR1Colorlanguage_bold = getColorFromResource(langToogl, checked ? R.color.white : R.color.text_bold);
                // read checked ? @color/primary : @color/language_toogle_background
                checkedR1Colorprimary = getColorFromResource(langToogl, checked ? R.color.primary : R.color.language_toogle_background);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // A null language leaves languageName null when it is bound.
                if (language != null) {
                    // read language.name
                    languageName = language.getName();
                }
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Shows checkedIcon when checked and icon otherwise. For example, checked false with
            // both drawables set shows icon; checked true with a null checkedIcon passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.langToogl, checkedIcon1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.langToogl, languageName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.langToogl.setTextColor(checkedR1Colorlanguage_bold);
            // The text colour is applied on every API level, but the background tint only from API
            // 21, where setBackgroundTintList exists.
            if ((getBuildSdkInt()) >= (21)) {

                this.langToogl.setBackgroundTintList(Converters.convertColorToColorStateList(checkedR1Colorprimary));
            }
        }
    }
}
