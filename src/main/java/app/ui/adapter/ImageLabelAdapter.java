/*
 * Backs the home GridView: getView inflates grid_item only when the grid offers no recycled cell,
 * then fills the cell's image and label from the two resources at the same position.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotro.kidslearning.R;

/**
 * Home grid adapter. Each cell shows the picture at its position in images and the label at the
 * same position in labels.
 */
public class ImageLabelAdapter extends BaseAdapter {
    public Context context;
    public String[] labels;
    public TypedArray images;

    /**
     * The two sources must line up by index: getCount uses labels alone, so images needs at least
     * as many entries or getView fails at the extra positions.
     */
    public ImageLabelAdapter(Context context, String[] labels, TypedArray images) {
        this.context = context;
        this.labels = labels;
        this.images = images;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A recycled cell is reused as it is, so both its picture and its label are set again
        // below and nothing from its earlier position stays on screen.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) cell.findViewById(R.id.grid_image)).setImageDrawable(images.getDrawable(position));
        ((TextView) cell.findViewById(R.id.grid_label)).setText(labels[position]);
        return cell;
    }
}
