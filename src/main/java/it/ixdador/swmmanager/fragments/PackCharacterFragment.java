/*
 * Lists packset characters from the content provider in a RecyclerView, filtered by the tab's
 * faction, the activity type and an optional search term. onCreateLoader turns these into a SQL
 * selection with positional arguments, which are grown in step by appendSearchClause and
 * buildSearchArgs. A search submit stores the filter in the fragment arguments and restarts the
 * loader. Tapping a character opens an image dialog, and its buttons then change that character's
 * collection state or open squad selection.
 */
package it.ixdador.swmmanager.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.ui.LoaderTabFragment;
import app.fab.gallery.FabListProvider;
import app.fab.gallery.ImageDialogFactory;
import app.fab.gallery.ImageViewerDialog;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.activities.home.SquadSelectionActivity;
import it.ixdador.swmmanager.adapter.PacksetCharactersAdapter;
import it.ixdador.swmmanager.data.DatabaseHelper;
import it.ixdador.swmmanager.data.PacksetCharacter;
import it.ixdador.swmmanager.data.Packset;
import it.ixdador.swmmanager.data.SWMContract;
import it.ixdador.swmmanager.faction.PacksetFactions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the characters of a packset; create instances with {@link #newInstance}.
 */
public class PackCharacterFragment extends LoaderTabFragment implements
        PacksetCharactersAdapter.OnPacksetCharacterClickListener, ImageViewerDialog.DialogListener,
        FabListProvider, MaterialSearchView.OnQueryTextListener {
    private View rootView;
    private Context mContext;

    /**
     * Set in onCreate to the packsets directory under the app's files directory. JPEG images are
     * looked up here.
     */
    private String folderPath;
    /**
     * The webp subfolder of folderPath, used when the JPEG image is absent.
     */
    private String newFolderPath;
    /**
     * Either null or a SQL LIKE pattern wrapped in % signs, set by onQueryTextSubmit and reloaded
     * from the arguments in onCreateLoader.
     */
    private String cursorFilter;

    /**
     * Selects the query: 0 means one packset, 1 means one packset limited to the collection, 2
     * means every packset sorted by faction, and 3 means the whole collection.
     */
    private int activityType;
    private Packset packset;
    /**
     * Set by onItemClick and read by onFabItemClick, so a tap on a character must come before any
     * dialog button.
     */
    private PacksetCharacter characterClicked;
    public PacksetCharactersAdapter adapter = null;

    /**
     * Adds the filter twice, once for name and once for points, only in the cases where
     * appendSearchClause added the two LIKE placeholders. This keeps the placeholders and the
     * arguments the same in number. For activity type 2 with no tab title, the clause gets no
     * search part and so no arguments are added.
     */
    private String[] buildSearchArgs(List<String> selectionArgs, String checkedTag) {
        if (cursorFilter != null && cursorFilter.compareTo("") != 0) {
            if (activityType == 2 && checkedTag == null) {
                return selectionArgs.toArray(new String[selectionArgs.size()]);
            }

            selectionArgs.add(cursorFilter);
            selectionArgs.add(cursorFilter);
        } else {
            return selectionArgs.toArray(new String[selectionArgs.size()]);
        }
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    /**
     * The search part is joined with AND, except for activity type 2 on the "all" tab. There, no
     * faction or packset filter came before it, so it starts the clause. For example, with type 0
     * the result is "packset_tag=? AND (name LIKE ? OR points LIKE ?)".
     */
    private String appendSearchClause(String selectionClause, String checkedTag) {

        if (cursorFilter != null && cursorFilter.compareTo("") != 0) {
            if (activityType == 2) {
                if (checkedTag == null) {
                    return selectionClause;
                } else if (checkedTag.compareToIgnoreCase(getString(R.string.title_tab_all)) != 0) {
                    selectionClause += " AND (name LIKE ?";
                } else {
                    selectionClause += "(name LIKE ?";
                }
            } else {
                selectionClause += " AND (name LIKE ?";
            }
            selectionClause += " OR points LIKE ?)";
        }

        return selectionClause;
    }

    /**
     * Stores the loader settings, the activity type and the serialized packset in the arguments.
     * onCreate reads them back from there.
     */
    public static PackCharacterFragment newInstance(int tabPos,
                                                    String title,
                                                    int tabIconId,
                                                    int loaderId,
                                                    int activityType,
                                                    Packset packset) {
        PackCharacterFragment fragment = new PackCharacterFragment();

        Bundle args = LoaderTabFragment.createArgsWithLoader(tabPos, title,
                tabIconId, loaderId);
        args.putInt("activity_type", activityType);
        args.putSerializable("packset", packset);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Releases the old cursor from the adapter when the loader resets.
        adapter.changeCursor(null);
    }

    @Override
    public List<FloatingActionButton> getFabs() {
        // The icons are added in the order remove, add, add to squad, which is the same order as
        // cases 0, 1 and 2 in onFabItemClick.
        List<FloatingActionButton> fabs = new ArrayList<>();
        fabs.add(ImageDialogFactory.createFab(mContext, R.drawable.ic_collection_remove, Color.WHITE, R.color.colorPrimary));
        fabs.add(ImageDialogFactory.createFab(mContext, R.drawable.ic_collection_add, Color.WHITE, R.color.colorPrimary));
        fabs.add(ImageDialogFactory.createFab(mContext, R.drawable.ic_character_add, Color.WHITE, R.color.colorPrimary));
        return fabs;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // For example, the query "luke" becomes "%luke%", and an empty query clears the filter.
        cursorFilter = (TextUtils.isEmpty(query)) ? null : "%" + query + "%";
        // onCreateLoader reads the filter from the arguments, so it is stored there too.
        if (getArguments() != null) getArguments().putString("cursor_filter", cursorFilter);

        // Redo query
        if (getActivity() != null) {
            // The bundle is null because onCreateLoader ignores it and reads the arguments
            // instead.
            getActivity().getSupportLoaderManager().restartLoader(getLoaderId(), null, this);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone does not filter: the query is rerun only on submit.
        return true;
    }

    @Override
    public void onItemClick(View view, PacksetCharacter charObj, int position) {
        // Only a tap on the character view opens the dialog. Other views in the row are ignored
        // here.
        if (view.getId() == R.id.model_character_view) {
            this.characterClicked = charObj;
            // The image is named by the tag followed by the index. For example, tag AB with index
            // 3 gives AB/AB3.jpg under folderPath.
            String imagePath = folderPath + File.separator + charObj.getPacksetTag() + File.separator +
                    charObj.getPacksetTag() + charObj.getIndex() + ".jpg";

            String imagePathWebp = newFolderPath + File.separator + charObj.getPacksetTag() + File.separator +
                    charObj.getPacksetTag() + charObj.getIndex() + ".webp";

            File jpegFile = new File(imagePath);
            // The webp path is used without checking that it exists.
            if (!jpegFile.exists()) {
                imagePath = imagePathWebp;
            }

            ImageDialogFactory factory = new ImageDialogFactory(this);
            Dialog dialog = factory.createDialog(mContext, imagePath, this);
            dialog.show();
        }
    }

    @Override
    public void onPhotoClick(View view, ImageViewerDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getContext();

        new DatabaseHelper(mContext);
        this.folderPath = mContext.getFilesDir() + File.separator + "swmapp/packsets";
        this.newFolderPath = mContext.getFilesDir() + File.separator + "swmapp/packsets/webp";

        // Without arguments the fragment falls back to type 0 and an empty Packset.
        this.activityType = (getArguments() != null) ? getArguments().getInt("activity_type") : 0;
        this.packset = (getArguments() != null) ? (Packset) getArguments().getSerializable("packset") : new Packset();

        adapter = new PacksetCharactersAdapter(this);

        // Types 2 and 3 are not limited to one packset, so each row shows its packset tag.
        if (activityType == 2 || activityType == 3) {
            adapter.setShowPacksetTag(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.model_lt_recycler_view, container, false);
        // Must follow the inflate, because setupRecyclerView looks the list up in rootView.
        setupRecyclerView();
        startLoader(null);
        return rootView;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Bundle args = getArguments();
        String selectionQuery = "";
        String[] selectionArgs = null;
        String sortOrder = null;
        List<String> selectionArgsList = new ArrayList<>();

        if (args != null) {
            String checkedTag = getTabTitle();
            // Reads the filter from the arguments, where each search stores it.
            cursorFilter = getArguments().getString("cursor_filter");
            String mTag = this.packset.getTag();

            if (checkedTag != null && checkedTag.compareToIgnoreCase(getString(R.string.title_tab_all)) != 0)  {
                // Type 2 adds no clause after the faction, so it gets no trailing AND. The other
                // types append their own condition after the trailing AND.
                selectionQuery = (activityType == 2) ? selectionQuery + "faction=?" : selectionQuery + "faction=? AND ";
                selectionArgsList.add(checkedTag);
            }

            switch (activityType) {
                case 0:
                    selectionQuery += "packset_tag=?";
                    selectionArgsList.add(mTag);
                    break;
                // Type 2 has no packset or collection filter and only sorts by faction.
                case 2:
                    sortOrder = "faction ASC";
                    break;
                case 1:
                    selectionQuery += "packset_tag=? AND in_my_collection=?";
                    selectionArgsList.add(mTag);
                    selectionArgsList.add(String.valueOf(PacksetFactions.boolToInt(true)));
                    break;
                case 3:
                    selectionQuery += "in_my_collection=?";
                    selectionArgsList.add(String.valueOf(PacksetFactions.boolToInt(true)));
                    break;
            }

            selectionQuery = appendSearchClause(selectionQuery, checkedTag);
            selectionArgs = buildSearchArgs(selectionArgsList, checkedTag);
        }

        return new CursorLoader(mContext,
                SWMContract.PacksetCharacters.CONTENT_URI,
                SWMContract.PacksetCharacters.COLUMNS,
                selectionQuery,
                selectionArgs,
                sortOrder
        );
    }

    @Override
    public void onFabItemClick(View fabView, int position, ImageViewerDialog dialog) {
        int charQuantity = characterClicked.getQuantity();
        switch (position) {
            case 0:
                // Removal changes the stored quantity only when it was above 0, so it never goes
                // below 0. For example, 1 becomes 0 and the character leaves the collection. When
                // the quantity was already 0, it stays 0, the flag is set to false, and the row is
                // still written.
                --charQuantity;
                if (characterClicked.getQuantity() > 0) {
                    characterClicked.setQuantity(charQuantity);
                    Toast.makeText(
                            mContext,
                            characterClicked.getName() + " " + getString(R.string.toast_item_removed_from_collection),
                            Toast.LENGTH_SHORT)
                            .show();
                }
                if (charQuantity <= 0) {
                    characterClicked.setInMyCollection(false);
                }
                DatabaseHelper.updateCharacter(mContext, characterClicked);

                break;
            case 1:
                // Adding always marks the character as collected and raises its quantity by one
                // before saving.
                characterClicked.setInMyCollection(true);
                characterClicked.setQuantity(++charQuantity);
                DatabaseHelper.updateCharacter(mContext, characterClicked);
                Toast.makeText(
                        mContext,
                        characterClicked.getName() + " " + getString(R.string.toast_item_added_to_collection),
                        Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                Intent squadIntent = new Intent(getActivity(), SquadSelectionActivity.class);
                // The character is passed as a Serializable extra.
                squadIntent.putExtra("character_obj", characterClicked);
                startActivity(squadIntent);
                break;
            default:
                // An unknown position returns without closing the dialog.
                return;
        }

        dialog.dismiss();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The adapter switches to the new cursor from the provider.
        adapter.changeCursor(data);
    }

    /**
     * Like onCreateView, this needs rootView to be inflated first, and it uses the adapter and
     * context set in onCreate.
     */
    public void setupRecyclerView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.model_rv);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
