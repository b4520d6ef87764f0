/*
 * Shows one map image in a zoomable PhotoView and offers a share action in the menu. The map
 * arrives as a DrawableInfo under 'map_obj' and is loaded with Glide from its file path. Sharing
 * turns that path into a content URI through FileProvider and sends it as a webp stream, using the
 * map's name as the subject.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import com.github.chrisbanes.photoview.PhotoView;

import app.share.ShareBuilder;
import app.ui.BaseNavActivity;

import it.ixdador.fastgridviewlibrary.glide.GlideUtils;
import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.DrawableInfo;

import java.io.File;

public class MapActivity extends BaseNavActivity implements MenuItem.OnMenuItemClickListener {
    private Context ctx;
    private DrawableInfo map;

    /**
     * Share map image.
     */
    private void shareMap() {
        File mapFile = new File(this.map.getDrwPath()); // Get map file
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority, so map files must lie under one of those roots.
        Uri mapUri = FileProvider.getUriForFile(this.ctx, this.getString(R.string.content_authority_file_provider), mapFile); // Get map URI

        ShareBuilder.create(this.ctx)
                .setStream(mapUri, "image/webp")
                .setTitle(this.ctx.getString(R.string.share_intent_title))
                .setSubject(map.getName())
                .share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setupNestedToolbar(true, R.id.app_bar_layout_map, R.id.model_tb);

        this.ctx = this;

        map = (DrawableInfo) getIntent().getSerializableExtra("map_obj");

        PhotoView mPhotoView = findViewById(R.id.pv_map);

        // Unlike the grid loaders, this applies no size override or crop, so the PhotoView gets
        // Glide's default sizing to zoom into.
        GlideUtils.loadFile(this.ctx, map.getDrwPath(), mPhotoView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);

        MenuItem mShareMenuItem = menu.findItem(R.id.action_share_map);
        mShareMenuItem.setOnMenuItemClickListener(this);

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share_map) {
            this.shareMap();
        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
