/*
 * Fills a GridView with cells built in code rather than inflated. addItem and addImage append to
 * one list and notify the grid. getView builds or reuses a cell, sets its name and passes the
 * image to the subclass's loadResourceImage or loadFileImage, together with the cell width from
 * the ImageProvider. The provider's spacing and ratio are read only when a cell is created, while
 * the width and the placeholder are read on every bind. Clicks report the cell view and its
 * position to the listener.
 */
package it.ixdador.fastgridviewlibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView adapter whose cells show an image in a SquaredImageView with its name below; the
 * image loading is left to subclasses.
 */
public abstract class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private ImageProvider imageProvider;
    private OnItemClickListener listener;
    private List<GridItem> items = new ArrayList<>();
    /**
     * Drawable resource id used as each cell's background and for items with an empty path; 0
     * means none, and setBackgroundResource(0) then clears the background.
     */
    private int placeholder = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The path field decides how getView loads the image: null means imageId is a drawable
     * resource, empty means the placeholder, and anything else is a file path.
     */
    private static class GridItem {
        private int imageId;
        private String path;
        private String name;

        GridItem(int imageId, String path, String name) {
            this.imageId = imageId;
            this.path = path;
            this.name = name;
        }
    }

    private static class CellHolder {
        private SquaredImageView imageView;
        private TextView nameTv;
    }

    public ImageGridAdapter(Context context, ImageProvider imageProvider, OnItemClickListener listener) {
        this.context = context;
        this.imageProvider = imageProvider;
        this.listener = listener;
    }

    protected abstract void loadResourceImage(Context context, int drawable, SquaredImageView imageView, int sqWidth);

    protected abstract void loadFileImage(Context context, String filename, SquaredImageView imageView, int sqWidth);

    public void addItem(int imageId, String name) {
        items.add(new GridItem(imageId, null, name));
        notifyDataSetChanged();
    }

    /**
     * The imageId of 0 is never read, because a non-null path sends getView past the resource
     * branch.
     */
    public void addImage(String path, String name) {
        items.add(new GridItem(0, path, name));
        notifyDataSetChanged();
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public void clearImages() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once the list is cleared and
        // refilled.
        return position;
    }

    private View createCell() {
        int spacing = imageProvider.getCellSpacing(context);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(spacing, spacing, spacing, spacing);
        cell.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CellHolder holder = new CellHolder();
        holder.imageView = new SquaredImageView(context, imageProvider.getCellRatio());
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(holder.imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.nameTv = new TextView(context);
        holder.nameTv.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.addView(holder.nameTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The holder rides on the view's tag so getView can reach the image and text views of a
        // recycled cell without searching its children.
        cell.setTag(holder);
        return cell;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is expected to come from createCell, since only those carry the
        // CellHolder tag that the cast below needs.
        View cell = convertView != null ? convertView : createCell();
        CellHolder holder = (CellHolder) cell.getTag();
        GridItem item = items.get(position);
        int sqWidth = imageProvider.getCellWidth(context);

        holder.nameTv.setText(item.name);
        holder.imageView.setBackgroundResource(placeholder);
        if (item.path == null) {
            loadResourceImage(context, item.imageId, holder.imageView, sqWidth);
        } else if (item.path.isEmpty()) {
            loadResourceImage(context, placeholder, holder.imageView, sqWidth);
        } else {
            loadFileImage(context, item.path, holder.imageView, sqWidth);
        }

        // A fresh listener is set on every bind so a recycled cell reports the position it shows
        // now, not the one it was built for.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        return cell;
    }
}
