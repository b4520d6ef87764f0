package it.ixdador.swmmanager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.TabFragment;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.adapter.DiceLaunchAdapter;

/**
 * Tab that shows a vertical RecyclerView backed by a DiceLaunchAdapter. onCreate stores the
 * context and creates the adapter before onCreateView inflates the layout and wires the list.
 */
public class ModelListFragment extends TabFragment {
    private View rootView;
    private Context ctx;

    /**
     * Public and non-null from onCreate onwards. The same instance is attached to the list in
     * setupRecyclerView.
     */
    public DiceLaunchAdapter adapter = null;

    /**
     * Needs rootView to be inflated and adapter and ctx to be set first, so it is called from
     * onCreateView after the inflate.
     */
    public void setupRecyclerView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.model_rv);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ctx = getContext();
        adapter = new DiceLaunchAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.model_lt_recycler_view, container, false);
        setupRecyclerView();
        return rootView;
    }
}
