// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which is not served here:
// a search field laid over the toolbar, hidden until its menu item opens it.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Only opening from the menu item, text changes and submit are imitated; the library's showSearch,
 * closeSearch, isSearchOpen, suggestions, voice search and open and close animations have no
 * counterpart in this stub.
 */
public class MaterialSearchView extends FrameLayout {
    private final EditText text;
    private OnQueryTextListener listener;

    public MaterialSearchView(Context c) {
        this(c, null);
    }

    public MaterialSearchView(Context c, AttributeSet a) {
        this(c, a, 0);
    }

    public MaterialSearchView(Context c, AttributeSet a, int s) {
        super(c, a, s);
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
        setVisibility(GONE);
        text = new EditText(c);
        text.setSingleLine();
        text.setHint("Search");
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Enter or the IME search action submits; an unhandled submit closes the field, as the library does.
        text.setOnEditorActionListener((v, id, e) -> {
            if (listener == null || !listener.onQueryTextSubmit(text.getText().toString())) setVisibility(GONE);
            return true;
        });
        text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence q, int st, int n, int a) {}

            public void onTextChanged(CharSequence q, int st, int b, int n) {
                if (listener != null) listener.onQueryTextChange(q.toString());
            }

            public void afterTextChanged(Editable q) {}
        });
        addView(text, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(i -> {
            setVisibility(VISIBLE);
            text.requestFocus();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener l) {
        listener = l;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
